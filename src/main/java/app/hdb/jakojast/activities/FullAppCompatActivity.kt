/*
 * Base activity that the other screens here extend. It wraps the base context through ViewPump and
 * stores the activity in currentContext during onCreate. It also handles the toolbar's home and
 * search items, so every subclass gets the same menu behaviour.
 */
package app.hdb.jakojast.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.hdb.jakojast.R
import io.github.inflationx.viewpump.ViewPumpContextWrapper

@SuppressLint("Registered")
open class FullAppCompatActivity : AppCompatActivity() {

    var currentContext: Activity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // currentContext is only set here, so subclasses must call super.onCreate before using it.
        this.currentContext = this
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == android.R.id.home -> {
                finish()
            }
            // Opens the search screen and then finishes this one, so back does not return here;
            // both branches still fall through to the super call.
            item.itemId == R.id.action_search -> {
                startActivity(Intent(currentContext, SearchResiActivity::class.java))
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    open fun checkProduct() {

    }


}
