package app.hdb.jakojast.host

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.TestBase
import app.hdb.jakojast.activities.host.HostMainActivity
import app.hdb.jakojast.activities.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Host tests start as the host (user 1) is left by a password login and the profile's "become host" entry. */
abstract class HostTestBase : TestBase() {

    /** Starts the launcher screen with the host's preferences and follows it into the host panel. */
    fun startHostPanel(): HostMainActivity {
        MyApplication.appPreference.apply {
            setUserPhone("09120000001"); setUserName("host"); setUserId("1"); setLoggedIn(true)
            setBoolean("is_host", true)
        }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HostMainActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(HostMainActivity::class.java, next).setup().get().also { layout(it) }
    }

    /** Measures and lays out the window so that pagers and lists create their pages and rows. */
    fun layout(activity: android.app.Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 1600)
    }

    /** The page of the host panel that shows fragment class T. */
    inline fun <reified T : Fragment> page(host: HostMainActivity): T = host.supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** What a user's pull-down does: SwipeRefreshLayout calls its listener (it has no public way to do so). */
    fun pull(swipe: SwipeRefreshLayout) {
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The rows a list shows, after a layout pass. */
    fun rows(activity: android.app.Activity, list: RecyclerView): List<View> {
        layout(activity)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
