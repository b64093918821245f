/*
 * Checks the host panel activity as a whole, in three tests. The first covers the five pager pages
 * and their order, and the two-way sync between the bottom navigation and the pager. It also
 * checks that the logout item shows only on the finance page, then the double-back exit, and
 * logout clearing the stored user. The second recreates the activity and checks that the new
 * instance loads its dashboard and orders again. The third points the app at an address nothing
 * answers, then removes the network, and checks that every loader hides and every refresh spinner
 * stops.
 */
package app.hdb.jakojast.host

import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.host.HostMainActivity
import app.hdb.jakojast.activities.host.fragments.DashboardFragment
import app.hdb.jakojast.activities.host.fragments.HostAccountFragment
import app.hdb.jakojast.activities.host.fragments.HostOrdersFragment
import app.hdb.jakojast.activities.host.fragments.InquiriesFragment
import app.hdb.jakojast.activities.host.fragments.ProductsFragment
import app.hdb.jakojast.activities.login.LoginActivity
import app.hdb.jakojast.databinding.FragmentDashboardBinding
import app.hdb.jakojast.databinding.FragmentHostOrdersBinding
import app.hdb.jakojast.databinding.FragmentInquiriesBinding
import app.hdb.jakojast.databinding.FragmentProductListBinding
import app.hdb.jakojast.databinding.ListOrderRowBinding
import app.hdb.jakojast.idle
import app.hdb.jakojast.layOut
import app.hdb.jakojast.pull
import app.hdb.jakojast.rows
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

class HostPanelTest : HostTestBase() {

    @Test
    fun fivePagesByNavigationAndSwipeLogoutOnTheFinancePageAndDoubleBackExit() {
        val host = startHostPanel()
        val pager = host.findViewById<ViewPager>(R.id.viewPager)
        val navigation = host.findViewById<BottomNavigationView>(R.id.navigation)
        val toolbar = host.findViewById<Toolbar>(R.id.toolbar)
        // A lambda, so each call looks the item up in the toolbar's current menu.
        val logout = { toolbar.menu.findItem(R.id.action_logout) }
        // The adapter's order fixes the page indexes used below: finance 0, orders 1, inquiries 2,
        // products 3, dashboard 4. The panel must open on 4 with dashboard selected.
        assertEquals(listOf(HostAccountFragment::class, HostOrdersFragment::class, InquiriesFragment::class,
            ProductsFragment::class, DashboardFragment::class), (0..4).map { (pager.adapter as FragmentPagerAdapter).getItem(it)::class })
        assertEquals(4, pager.currentItem)
        assertEquals(R.id.navigation_dashboard, navigation.selectedItemId)

        // Tapping a navigation item turns the page; swiping to a page checks its item.
        navigation.findViewById<View>(R.id.navigation_orders).performClick()
        // idle lets the navigation's selection listener turn the pager before the page is checked.
        idle()
        assertEquals(1, pager.currentItem)
        assertEquals(R.id.navigation_orders, navigation.selectedItemId)
        // The pager is moved directly and checked without idling, so the navigation must follow
        // the page change at once.
        pager.currentItem = 2
        assertEquals(R.id.navigation_inquiries, navigation.selectedItemId)
        assertFalse(logout().isVisible)

        navigation.findViewById<View>(R.id.navigation_users).performClick()
        idle()
        assertEquals(0, pager.currentItem)
        assertTrue(logout().isVisible)

        // One Back only warns; a second one within two seconds exits.
        host.onBackPressed()
        assertEquals("برای خروج یکبار دیگر کلید Back را فشاردهید!", ShadowToast.getTextOfLatestToast())
        assertFalse(host.isFinishing)
        // One second of main-looper time passes, inside the two-second window, so the next Back
        // counts as the second press.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        host.onBackPressed()
        assertTrue(host.isFinishing)

        val again = startHostPanel()
        again.findViewById<View>(R.id.navigation_users).performClick()
        idle()
        // The logout item is run as a tap would run it. It must start login, finish the panel,
        // leave the stored user id empty and clear is_host.
        again.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_logout, 0)
        assertEquals(LoginActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(again.isFinishing)
        assertEquals("", MyApplication.appPreference.userId)
        assertFalse(MyApplication.appPreference.getBoolean("is_host", false))
    }

    @Test
    fun aRecreatedPanelLoadsItsDashboardAndOrdersAgain() {
        val old = startHostPanel()
        old.recreate()   // as on rotation
        idle()
        // The recreated activity is read from the static mainActivity, and it must be a new
        // object.
        val host = HostMainActivity.mainActivity!!
        assertTrue(host !== old)
        // The new window is laid out so the pager's fragments have views before they are bound.
        layOut(host.window.decorView)
        val dashboard = FragmentDashboardBinding.bind(page<DashboardFragment>(host).requireView())
        idleUntil { dashboard.viewsCount.text.toString() == "92 بازدید" }
        val orders = FragmentHostOrdersBinding.bind(page<HostOrdersFragment>(host).requireView())
        fun ids() = rows(orders.recyclerView).map { ListOrderRowBinding.bind(it).orderId.text.toString() }
        idleUntil { ids() == listOf("شماره پیگیری : #2") }
        // Switching to the past tab and pulling shows the recreated orders page still refreshes.
        orders.past.performClick()
        pull(orders.swipRefresh)
        // Both conditions are awaited together, so a stale list seen while the refresh runs
        // doesn't end the wait.
        idleUntil { !orders.swipRefresh.isRefreshing && ids() == listOf("شماره پیگیری : #1") }
    }

    @Test
    fun anUnreachableServerOrNoNetworkStopsEveryLoaderAndSpinner() {
        // The base URL is read from a system property, and the old value is put back in finally so
        // later tests reach the test backend again.
        val url = System.getProperty("jakojast.base.url")
        // Port 1 on the loopback address is expected to have nothing listening, so every request
        // fails to connect.
        System.setProperty("jakojast.base.url", "http://127.0.0.1:1/")
        try {
            val host = startHostPanel()
            val dashboard = FragmentDashboardBinding.bind(page<DashboardFragment>(host).requireView())
            val inquiries = FragmentInquiriesBinding.bind(page<InquiriesFragment>(host).requireView())
            val loaders = listOf(dashboard.loader, inquiries.loader, FragmentProductListBinding.bind(page<ProductsFragment>(host).requireView()).loader)
            val spinners = listOf(dashboard.swipRefresh, FragmentHostOrdersBinding.bind(page<HostOrdersFragment>(host).requireView()).swipRefresh, inquiries.swipRefresh)
            // All three loaders and all three spinners must settle before the connection-failure
            // toast is checked.
            idleUntil { loaders.all { it.visibility == View.GONE } && spinners.none { it.isRefreshing } }
            assertEquals("اتصال به سرور برقرار نشد.", ShadowToast.getTextOfLatestToast())
            // Pulling again while the server is still unreachable must stop every spinner once
            // more.
            spinners.forEach { pull(it) }
            idleUntil { spinners.none { it.isRefreshing } }
            // No network at all: a pull-down sends nothing and stops at once.
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
            spinners.forEach { pull(it) }
            // This is asserted right after the pulls with no idling, so with no network each
            // spinner must stop synchronously.
            assertTrue(spinners.none { it.isRefreshing })
        } finally {
            System.setProperty("jakojast.base.url", url)
        }
    }
}
