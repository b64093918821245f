package app.hdb.jakojast.host

import androidx.fragment.app.Fragment
import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.TestBase
import app.hdb.jakojast.activities.host.HostMainActivity
import app.hdb.jakojast.layOut
import org.junit.Assert.assertTrue

/** Host tests start as the host (user 1) is left by a password login and the profile's "become host" entry. */
abstract class HostTestBase : TestBase() {

    /** Starts the launcher screen with the host's preferences and follows it into the host panel. */
    fun startHostPanel(): HostMainActivity {
        logIn(1)
        MyApplication.appPreference.setBoolean("is_host", true)
        val host = startApp()
        assertTrue(host is HostMainActivity)
        return (host as HostMainActivity).also { layOut(it.window.decorView) }
    }

    /** The page of the host panel that shows fragment class T. */
    inline fun <reified T : Fragment> page(host: HostMainActivity): T = host.supportFragmentManager.fragments.filterIsInstance<T>().single()
}
