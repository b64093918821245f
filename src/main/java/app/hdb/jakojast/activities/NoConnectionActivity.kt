/*
 * Offline fallback screen. Retry restarts SplashActivity with the extras this screen was opened
 * with and closes itself. Settings opens the system Wi-Fi settings without closing. The contact-us
 * view gets a listener that does nothing.
 */
package app.hdb.jakojast.activities

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.splash.SplashActivity

class NoConnectionActivity : FullAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_connection)
        val retryButton = findViewById<Button>(R.id.button)
        val settingsButton = findViewById<Button>(R.id.setting)
        retryButton.setOnClickListener {
            val i = Intent(this@NoConnectionActivity, SplashActivity::class.java)
            // Copies the original extras forward, so the splash screen receives the same input as
            // the failed launch.
            i.putExtras(intent)
            startActivity(i)
            finish()
        }
        settingsButton.setOnClickListener { startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) }
        findViewById<View>(R.id.contactus).setOnClickListener { }
    }
}
