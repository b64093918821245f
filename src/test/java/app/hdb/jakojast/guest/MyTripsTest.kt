/*
 * Drives the guest's trips tab in MainActivity. Tabs split the list into past and current orders,
 * a pull refreshes it, a row tap opens the order's details, and a row's menu starts payment for a
 * pending order. The fragment's views are reached by binding its root view, and rows are compared
 * through their order-id text. Later steps depend on earlier ones, such as the order added to the
 * backend before the pull, so they must run in sequence. A second test checks the details rows in
 * a right-to-left locale.
 */
package app.hdb.jakojast.guest

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.OrderDetailsActivity
import app.hdb.jakojast.activities.main.MainActivity
import app.hdb.jakojast.activities.ui.myTravels.MyTravelsFragment
import app.hdb.jakojast.databinding.FragmentNotificationsBinding
import app.hdb.jakojast.idle
import app.hdb.jakojast.models.OrderItem
import app.hdb.jakojast.models.ResidenceRowModel
import app.hdb.jakojast.dayKey
import app.hdb.jakojast.drawn
import app.hdb.jakojast.layOut
import app.hdb.jakojast.open
import app.hdb.jakojast.pull
import app.hdb.jakojast.rows
import app.hdb.jakojast.texts
import app.hdb.jakojast.utils.DelayedProgressDialog
import backend.Backend
import com.bumptech.glide.request.Request
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog

class MyTripsTest : GuestTestBase() {

    /**
     * Maps each row to its order-id label, so a list is compared by the order numbers shown.
     */
    private fun ids(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.order_id).text.toString() }

    @Test
    fun tripsListByTabRefreshesOpensAnOrderAndPaysAPendingOne() {
        logIn(2)
        // With residence 102's photo emptied, order 2's row has no image to load, which the photo
        // check below relies on.
        backend.residence(102).featured_photo = ""
        val main = open(Intent(app, MainActivity::class.java)
            .putParcelableArrayListExtra("productsRows", ArrayList<ResidenceRowModel>())) as MainActivity
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_travels
        // Navigation creates the travels fragment after the tab change, so the test waits for it
        // among the nav host's children before taking it with single().
        idleUntil { main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.fragments.any { it is MyTravelsFragment } }
        val trips = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.fragments.single() as MyTravelsFragment
        val b = FragmentNotificationsBinding.bind(trips.requireView())
        idleUntil { b.tabLayout.visibility == android.view.View.VISIBLE }
        // The past tab is the one shown selected, and it lists the stay that has ended.
        idleUntil { ids(b.recyclerView) == listOf("شماره پیگیری : #1") }
        // The residence's name and the order's status stand apart.
        val row = b.recyclerView.getChildAt(0)
        assertTrue(drawn(row.findViewById(R.id.order_status)).start - drawn(row.findViewById(R.id.resid_name)).endInclusive > 20)
        // Order 2's residence has no photo: the row reused from order 1 drops that one's photo.
        val photo = row.findViewById<ImageView>(R.id.order_image)
        // Glide loads asynchronously. The test waits until the request kept in the view's tag is
        // complete, so the drawable read next is the loaded photo.
        idleUntil { (photo.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.isComplete == true }
        val first = photo.drawable
        b.currently.performClick()
        idleUntil { ids(b.recyclerView) == listOf("شماره پیگیری : #2") }
        // A different drawable object shows that the reused row's old photo was replaced.
        assertTrue(b.recyclerView.getChildAt(0).findViewById<ImageView>(R.id.order_image).drawable !== first)

        // Booked elsewhere meanwhile; a pull on the current tab brings it in.
        backend.state.orders.add(Backend.Order().apply {
            id = 60; user = 2; resid = 104; from = dayKey(20); to = dayKey(21)
            created = dayKey(0); total = 700000
        })
        pull(b.swipRefresh)
        // The new order 60 is listed ahead of order 2.
        idleUntil { ids(b.recyclerView) == listOf("شماره پیگیری : #60", "شماره پیگیری : #2") }

        b.recyclerView.getChildAt(1).performClick()
        val details = open(shadowOf(main).nextStartedActivity)
        val fields = details.findViewById<RecyclerView>(R.id.fieldRecyclerView)
        // The details screen is ready once its field list holds eight rows.
        idleUntil { fields.adapter!!.itemCount == 8 }
        layOut(details.window.decorView)
        val shown = texts(details.window.decorView)
        // The shown texts must include the order heading, the pending status, the residence title
        // and day 7 in the backend's day form.
        assertTrue(shown.containsAll(listOf("جزئیات سفارش 2", "در انتظار پرداخت", "آپارتمان مبله سعادت آباد", dayKey(7))))

        b.recyclerView.getChildAt(1).findViewById<android.view.View>(R.id.more).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(backend.baseUrl() + "pay?order=2", shadowOf(main).nextStartedActivity.dataString)

        // Offline, a pull and a payment request both stop their spinners.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        pull(b.swipRefresh)
        // Offline, the pull must stop refreshing at once instead of leaving the spinner running.
        assertFalse(b.swipRefresh.isRefreshing)
        rows(b.recyclerView)[1].findViewById<android.view.View>(R.id.more).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        idle()
        // The failed payment request leaves no progress dialog among the fragment's children.
        assertTrue(trips.childFragmentManager.fragments.none { it is DelayedProgressDialog })

        // An order screen opened without its order closes instead of failing (S9).
        assertTrue(Robolectric.buildActivity(OrderDetailsActivity::class.java).setup().get().isFinishing)
    }

    /** In a Persian locale the screen is laid out right to left: the title stands right of the value, apart. */
    @Test
    @Config(qualifiers = "fa")
    fun rightToLeftTheOrdersStatusRowReadsTitleThenValueApart() {
        logIn(2)
        // The order passed as the extra is built with only an id, a price and a status.
        val order = OrderItem().apply { id = "1"; price = "3000000"; status = "پرداخت شده" }
        val details = open(Intent(app, OrderDetailsActivity::class.java).putExtra("order", order))
        val fields = details.findViewById<RecyclerView>(R.id.fieldRecyclerView)
        idleUntil { fields.adapter!!.itemCount == 8 }
        layOut(details.window.decorView)
        val row = fields.getChildAt(0)
        // The title's left edge must lie more than 100 units past the value's right edge, which
        // holds only when the title sits to the right.
        assertTrue(drawn(row.findViewById(R.id.user_msg_rowtitle)).start - drawn(row.findViewById(R.id.user_msg_rowvalue)).endInclusive > 100)
    }
}
