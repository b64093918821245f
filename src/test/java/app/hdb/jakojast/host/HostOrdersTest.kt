/*
 * Checks the host orders page. The current tab shows the upcoming order and the past tab the
 * finished one. A pull-to-refresh after a status change keeps the past tab, and tapping a row
 * opens that order. Rows are read through ListOrderRowBinding and compared with text built from
 * the backend's order and residence, so the expected text always follows the backend's current
 * state.
 */
package app.hdb.jakojast.host

import android.view.View
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.OrderDetailsActivity
import app.hdb.jakojast.activities.host.fragments.HostOrdersFragment
import app.hdb.jakojast.databinding.FragmentHostOrdersBinding
import app.hdb.jakojast.databinding.ListOrderRowBinding
import app.hdb.jakojast.models.OrderItem
import app.hdb.jakojast.drawn
import app.hdb.jakojast.pull
import app.hdb.jakojast.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HostOrdersTest : HostTestBase() {

    @Test
    fun currentAndPastTabsKeepTheirTabThroughAReloadAndARowOpensItsOrder() {
        val host = startHostPanel()
        host.findViewById<View>(R.id.navigation_orders).performClick()
        val view = FragmentHostOrdersBinding.bind(page<HostOrdersFragment>(host).requireView())
        // Seeded: order 2 on residence 102 is still to come, order 1 on 101 is past.
        fun shown() = rows(view.recyclerView).map { ListOrderRowBinding.bind(it) }
            .map { listOf(it.orderId, it.residName, it.orderPrice, it.orderStatus, it.orderCheckIn).map { t -> t.text.toString() } }
        // Maps each backend status to the label a row shows; an unmapped status gives null and
        // makes the comparison fail.
        val labels = mapOf("pending" to "در انتظار پرداخت", "completed" to "پرداخت شده", "cancelled" to "لغو شده")
        // Builds the expected row from the backend: the tracking id, residence title, total,
        // status label and check-in date. The total is compared as its plain string, with no money
        // divider.
        fun expected(id: Int) = backend.order(id).let {
            listOf("شماره پیگیری : #$id", backend.residence(it.resid).title, "" + it.total, labels[it.status], "تاریخ ورود: " + it.from)
        }
        idleUntil { shown() == listOf(expected(2)) }
        // The residence's name and the order's status stand apart.
        val row = ListOrderRowBinding.bind(rows(view.recyclerView)[0])
        // drawn gives each view's drawn horizontal range, and the status must begin more than 20
        // units after the name ends.
        assertTrue(drawn(row.orderStatus).start - drawn(row.residName).endInclusive > 20)

        view.past.performClick()
        idleUntil { shown() == listOf(expected(1)) }

        // A reload (pull-down) shows the new state and stays on the past tab.
        backend.order(1).status = "cancelled"
        pull(view.swipRefresh)
        // After the cancellation expected(1) yields the cancelled label, so the same wait checks
        // both the new status and that the past tab is still selected.
        idleUntil { shown() == listOf(expected(1)) }
        assertFalse(view.swipRefresh.isRefreshing)

        view.recyclerView.getChildAt(0).performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, intent.component!!.className)
        // The order travels as a Parcelable under "order", and its id is a string.
        assertEquals("1", intent.getParcelableExtra<OrderItem>("order")!!.id)
    }
}
