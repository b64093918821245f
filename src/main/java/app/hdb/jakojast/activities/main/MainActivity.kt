package app.hdb.jakojast.activities.main

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI

import app.hdb.jakojast.R

import com.google.android.material.bottomnavigation.BottomNavigationView

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import ir.talrolor.ostaadapp.utils.Utilities

/**
 * Guest main screen: a bottom navigation bar over the home, favourites, trips and profile tabs of
 * R.navigation.mobile_navigation. It keeps the intent it was started with, since the home tab
 * reads the "productsRows" extra from it.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.WHITE

        setContentView(R.layout.activity_main)

        // The app name is shown in the toolbar's own title view, not as the action bar title.
        Utilities.setToolbar(this, getString(R.string.app_name_fa))?.setDisplayShowTitleEnabled(false)

        val navView = findViewById<BottomNavigationView>(R.id.nav_view)!!
        navController = (supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController
        // The menu item ids equal the graph's destination ids, so each item opens its tab.
        NavigationUI.setupWithNavController(navView, navController)

        Utilities.bottomNavigationFont(this, navView)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    private var lastPressed: Long = 0
    override fun onBackPressed() {
        // Back on another tab returns to home. On home it exits only on a second press within
        // 2000 ms of the previous one.
        if (navController.currentDestination?.id != R.id.navigation_home) {
            super.onBackPressed()
            return
        }
        if (lastPressed + 2000 > System.currentTimeMillis()) {
            super.onBackPressed()
        } else
            Toast.makeText(baseContext, R.string.back_pressed_msg, Toast.LENGTH_SHORT).show()

        lastPressed = System.currentTimeMillis()
    }
}
