package app.hdb.jakojast.activities

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.splash.SplashActivity

class NoConnectionActivity : FullAppCompatActivity() {
    private var c: Class<*>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_connection)
        val b = findViewById<Button>(R.id.button)
        val b2 = findViewById<Button>(R.id.setting)
        b.setOnClickListener {
            val i = Intent(this@NoConnectionActivity, SplashActivity::class.java)
            // Forwards the original extras so the splash screen restarts with the same input that
            // led here.
            i.putExtras(intent)
            startActivity(i)
            // Finished so Back from the splash screen does not return here.
            finish()
        }
        b2.setOnClickListener { startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) }
        findViewById<View>(R.id.contactus).setOnClickListener { }
    }
}
