/*
 * Checks the host inquiries page from an empty list to three answers that each change a row's
 * status. In between come a refresh that brings four inquiries, a failed answer and a failed
 * reload. The backend's inquiry list is emptied before the panel starts. It is then refilled with
 * the seeded inquiries plus two built here. The backend's broken field names one request to fail.
 * Rows are re-read through ListInquiryItemBinding after every wait, since a reload replaces the
 * row views.
 */
package app.hdb.jakojast.host

import android.view.View
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.host.fragments.InquiriesFragment
import app.hdb.jakojast.databinding.FragmentInquiriesBinding
import app.hdb.jakojast.databinding.ListInquiryItemBinding
import app.hdb.jakojast.dayKey
import app.hdb.jakojast.idle
import app.hdb.jakojast.pull
import app.hdb.jakojast.rows
import backend.Backend
import ir.talrolor.ostaadapp.utils.Utilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class InquiriesTest : HostTestBase() {

    @Test
    fun noInquiriesThenPullToRefreshAndEachAnswerSendsItsStatusAndTheListShowsIt() {
        // A copy is taken first, because clear empties the very list it reads.
        val seeded = backend.state.inquiries.toList()
        backend.state.inquiries.clear()
        val host = startHostPanel()
        host.findViewById<View>(R.id.navigation_inquiries).performClick()
        val view = FragmentInquiriesBinding.bind(page<InquiriesFragment>(host).requireView())
        fun shown() = rows(view.recyclerView).map { ListInquiryItemBinding.bind(it) }
        idleUntil { view.loader.visibility == View.GONE }
        assertEquals(0, shown().size)

        // Seeded 1 (new) and 2 (answered "full"), and two more new ones on residence 103.
        backend.state.inquiries.addAll(seeded)
        // The two new inquiries differ only in id and in their from and to keys, both derived from
        // the id, two apart.
        for (id in listOf(50, 51)) backend.state.inquiries.add(Backend.Inquiry().apply {
            this.id = id; user = 2; resid = 103; price = 1750000; created = dayKey(0)
            from = dayKey(id); to = dayKey(id + 2)
        })
        pull(view.swipRefresh)
        idleUntil { shown().size == 4 }
        val first = shown().map { it.inquiryId.text.toString() }
        // The rows come newest id first: 51, 50, then the seeded 2 and 1.
        assertEquals(listOf("شناسه: 51", "شناسه: 50", "شناسه: 2", "شناسه: 1"), first)
        val row50 = shown()[1]
        assertEquals(listOf("علی رضایی", backend.residence(103).title, Utilities.addMoneyDivider(1750000L), "جدید"),
            listOf(row50.inquiryName, row50.inquiryResid, row50.inquiryPrice, row50.inquiryStatus).map { it.text.toString() })
        // Only the third row, the already answered seeded inquiry 2, hides its answer buttons.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE), shown().map { it.actions.visibility })

        // A server error (a message, no status or data) closes an answer's dialog, and a reload shows no old rows.
        backend.broken = "submit_inquiry_status"
        // With submit_inquiry_status broken the decline fails; after the error toast, idle lets
        // the progress dialog's removal run before isAdded is checked.
        shown()[0].decline.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "خطای سرور" }
        idle()
        assertFalse(page<InquiriesFragment>(host).progressDialog.isAdded)
        backend.broken = "get_host_inquiries"
        // With the list request broken the reload must leave no rows rather than keep the old
        // ones; clearing broken then lets the next pull bring all four back.
        pull(view.swipRefresh)
        idleUntil { !view.swipRefresh.isRefreshing }
        assertEquals(0, shown().size)
        backend.broken = ""
        pull(view.swipRefresh)
        idleUntil { shown().size == 4 }

        // Send the payment link for 1, "full" for 50, decline 51: each row then shows its new status.
        val answers = listOf(Triple(3, 1, "لینک پرداخت ارسال شده"), Triple(1, 2, "پر بودن اقامتگاه"), Triple(0, 4, "عدم پاسخگویی"))
        // Each triple is a row index, the status sent and the label expected. Status 1 presses
        // sendLink, 2 presses equipped and any other presses decline.
        for ((row, status, label) in answers) {
            shown()[row].run { if (status == 1) sendLink else if (status == 2) equipped else decline }.performClick()
            // Waiting for four rows as well rules out reading a list that is still reloading.
            idleUntil { shown().size == 4 && shown()[row].inquiryStatus.text.toString() == label }
            assertEquals(View.GONE, shown()[row].actions.visibility)
        }
        assertEquals("پاسخ شما ثبت شد", ShadowToast.getTextOfLatestToast())
        // Reversed, the backend list is 51, 50, 2, 1: declined 51 holds 4, 50 and the seeded 2
        // hold 2, and 1 holds 1.
        assertEquals(listOf(4, 2, 2, 1), backend.state.inquiries.reversed().map { it.status })
        // Sending the payment link gave inquiry 1 a nonzero order.
        assertNotEquals(0, backend.state.inquiries.single { it.id == 1 }.order)
    }
}
