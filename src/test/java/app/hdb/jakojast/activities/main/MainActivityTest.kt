package app.hdb.jakojast.activities.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.hdb.jakojast.R
import app.hdb.jakojast.TestBase
import app.hdb.jakojast.activities.main.profile.ProfileFragment
import app.hdb.jakojast.activities.ui.favorites.FavoritesFragment
import app.hdb.jakojast.activities.ui.home.HomeFragment
import app.hdb.jakojast.activities.ui.myTravels.MyTravelsFragment
import app.hdb.jakojast.browse.texts as shown
import app.hdb.jakojast.models.ResidenceModel
import app.hdb.jakojast.models.ResidenceRowModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class MainActivityTest : TestBase() {

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun homeTabShowsTheRowsOfTheIntentAndEachTabOpens() {
        val row = ResidenceRowModel().apply {
            title = "ویلاهای شمال"; type = "product"
            residenceModels = arrayListOf(ResidenceModel(1, "ویلا ساحلی", "رامسر", "1500000"))
        }
        val intent = Intent(app, MainActivity::class.java).putExtra("productsRows", arrayListOf(row))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        val current = { host.childFragmentManager.primaryNavigationFragment }

        idleUntil { current() is HomeFragment && texts(activity.window.decorView).contains("ویلا ساحلی") }
        assertTrue(texts(activity.window.decorView).contains("ویلاهای شمال"))

        val nav = activity.findViewById<BottomNavigationView>(R.id.nav_view)!!
        // Every item shows its label, not only the selected one.
        assertEquals((0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() }, shown(nav))
        for ((item, type) in listOf(R.id.navigation_favorites to FavoritesFragment::class.java,
                R.id.navigation_travels to MyTravelsFragment::class.java,
                R.id.navigation_profile to ProfileFragment::class.java,
                R.id.navigation_home to HomeFragment::class.java)) {
            nav.selectedItemId = item
            idleUntil { type.isInstance(current()) }
        }
        // Back to home kept the launch intent, so its rows show again.
        idleUntil { texts(activity.window.decorView).contains("ویلا ساحلی") }
    }
}
