/*
 * Drives the switch between guest and host: logging out from the profile, becoming a host and
 * switching back, and the host's transaction list. Each test picks the logged-in user with logIn,
 * starts the app and steps from screen to screen with next and started. The assertions therefore
 * depend on the order in which the screens are opened, and on preferences that outlast one
 * startApp call.
 */
package app.hdb.jakojast.account

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.TransactionsActivity
import app.hdb.jakojast.activities.host.HostMainActivity
import app.hdb.jakojast.activities.main.MainActivity
import app.hdb.jakojast.drawn
import app.hdb.jakojast.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class HostModeTest : AccountTestBase() {

    @Test
    fun loggingOutMakesTheNextStartAGuests() {
        logIn(2)
        val profile = profile(startApp())
        // The tap raises a confirmation dialog, and only its positive button, pressed next, goes
        // on to log out.
        tap(profile.findViewById(R.id.settingRecycler), "خروج از حساب کاربری")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val splash = next(profile)
        assertTrue(profile.isFinishing)
        assertEquals("", MyApplication.appPreference.userId)
        // The start after the splash screen shows the not-logged-in box, so the cleared user id
        // carries over to the next start.
        val next = profile(next(splash))
        assertEquals(View.VISIBLE, next.findViewById<View>(R.id.not_logged_box).visibility)
    }

    @Test
    fun aHostStartsInTheHostPanelUntilSwitchingBackToGuest() {
        logIn(1)
        val panel = menu(profile(startApp()), "میزبان شوید")
        assertEquals(HostMainActivity::class.java, panel.javaClass)

        // The host flag stays in preferences, so a fresh start opens the host panel directly
        // instead of the guest main screen.
        val again = startApp()
        assertEquals(HostMainActivity::class.java, again.javaClass)
        tap(hostMenu(again), "تبدیل به میهمان")
        assertTrue(again.isFinishing)
        // A default of true makes this check fail if the flag were merely missing, so switching
        // back must have stored false.
        assertFalse(MyApplication.appPreference.getBoolean("is_host", true))
        // Two screens follow the finishing panel before the guest main screen appears.
        assertEquals(MainActivity::class.java, next(next(again)).javaClass)
    }

    @Test
    fun theHostsTransactionsShowWithTheReceiptLinkWhereOneExists() {
        logIn(1)
        // Setting the flag directly puts the app in host mode without going through the profile
        // menu.
        MyApplication.appPreference.setBoolean("is_host", true)
        val host = startApp()
        val transactions = menu(host, "تراکنش ها", hostMenu(host))
        assertEquals(TransactionsActivity::class.java, transactions.javaClass)
        val list = transactions.findViewById<RecyclerView>(R.id.recyclerView)
        // The list fills asynchronously, so waiting for at least one item keeps rows from reading
        // an empty adapter.
        idleUntil { list.adapter!!.itemCount > 0 }
        val rows = rows(list)
        assertEquals(listOf("در انتظار واریز", "پرداخت شده", "واریز شده"), rows.map { it.findViewById<TextView>(R.id.income_status).text.toString() })
        // A transaction's description and its amount stand apart.
        assertTrue(drawn(rows[0].findViewById(R.id.trans_price)).start - drawn(rows[0].findViewById(R.id.trans_desc)).endInclusive > 20)
        // Only rows whose transaction has a receipt show the pic view, so one of the three rows is
        // expected.
        val receipts = rows.map { it.findViewById<View>(R.id.pic) }.filter { it.visibility == View.VISIBLE }
        assertEquals(1, receipts.size)
        receipts[0].performClick()
        assertEquals("https://files.example/receipt-1.jpg", started(transactions).data.toString())
    }
}
