package app.hdb.jakojast.guest

import android.content.Intent
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.OrderDetailsActivity
import app.hdb.jakojast.activities.main.MainActivity
import app.hdb.jakojast.activities.ui.myTravels.MyTravelsFragment
import app.hdb.jakojast.databinding.FragmentNotificationsBinding
import app.hdb.jakojast.drawn
import app.hdb.jakojast.models.OrderItem
import app.hdb.jakojast.models.ResidenceRowModel
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import java.time.LocalDate

class MyTripsTest : GuestTestBase() {

    private fun ids(list: RecyclerView): List<String> {
        layOut(list.rootView)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.order_id).text.toString() }
    }

    @Test
    fun tripsListByTabRefreshesOpensAnOrderAndPaysAPendingOne() {
        login(2)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)
            .putParcelableArrayListExtra("productsRows", ArrayList<ResidenceRowModel>())).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_travels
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
        b.currently.performClick()
        idleUntil { ids(b.recyclerView) == listOf("شماره پیگیری : #2") }

        // Booked elsewhere meanwhile; a pull on the current tab brings it in.
        backend.state.orders.add(Backend.Order().apply {
            id = 60; user = 2; resid = 104; from = LocalDate.now().plusDays(20).toString(); to = LocalDate.now().plusDays(21).toString()
            created = LocalDate.now().toString(); total = 700000
        })
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(b.swipRefresh)
        (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idleUntil { ids(b.recyclerView) == listOf("شماره پیگیری : #60", "شماره پیگیری : #2") }

        b.recyclerView.getChildAt(1).performClick()
        val details = start<OrderDetailsActivity>(shadowOf(main).nextStartedActivity)
        val fields = details.findViewById<RecyclerView>(R.id.fieldRecyclerView)
        idleUntil { fields.adapter!!.itemCount == 8 }
        layOut(details.window.decorView)
        val shown = texts(details.window.decorView)
        assertTrue(shown.containsAll(listOf("جزئیات سفارش 2", "در انتظار پرداخت", "آپارتمان مبله سعادت آباد", LocalDate.now().plusDays(7).toString())))

        b.recyclerView.getChildAt(1).findViewById<android.view.View>(R.id.more).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(backend.baseUrl() + "pay?order=2", shadowOf(main).nextStartedActivity.dataString)

        // An order screen opened without its order closes instead of failing (S9).
        assertTrue(Robolectric.buildActivity(OrderDetailsActivity::class.java).setup().get().isFinishing)
    }

    /** In a Persian locale the screen is laid out right to left: the title stands right of the value, apart. */
    @Test
    @Config(qualifiers = "fa")
    fun rightToLeftTheOrdersStatusRowReadsTitleThenValueApart() {
        login(2)
        val order = OrderItem().apply { id = "1"; price = "3000000"; status = "پرداخت شده" }
        val details = start<OrderDetailsActivity>(Intent(app, OrderDetailsActivity::class.java).putExtra("order", order))
        val fields = details.findViewById<RecyclerView>(R.id.fieldRecyclerView)
        idleUntil { fields.adapter!!.itemCount == 8 }
        layOut(details.window.decorView)
        val row = fields.getChildAt(0)
        assertTrue(drawn(row.findViewById(R.id.user_msg_rowtitle)).start - drawn(row.findViewById(R.id.user_msg_rowvalue)).endInclusive > 100)
    }
}
