/*
 * Follows a logged-in user from the profile menu into the wallet. It checks the balance, the quick
 * amount button, a refused top-up, and an accepted one that opens the backend's payment link.
 */
package app.hdb.jakojast.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.hdb.jakojast.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class WalletTest : AccountTestBase() {

    @Test
    fun theBalanceShowsAndATopUpOpensThePaymentLinkAfterARefusedAmount() {
        logIn(2)
        val wallet = menu(profile(startApp()), "مدیریت کیف پول") as FragmentActivity
        // The content stays hidden until the balance reply has arrived.
        idleUntil { wallet.findViewById<View>(R.id.content).visibility == View.VISIBLE }
        assertEquals("250،000 تومان", wallet.findViewById<TextView>(R.id.wallet_ballance).text.toString())

        val amount = wallet.findViewById<EditText>(R.id.charge_amount)
        wallet.findViewById<View>(R.id.val_100).performClick()
        // Amounts are shown with the thousands separator as they are entered.
        assertEquals("100،000", amount.text.toString())
        amount.setText("9000000")
        // An amount out of range is refused with a toast, no fragment is added and the screen
        // stays open.
        wallet.findViewById<View>(R.id.charge).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast()?.startsWith("مبلغ شارژ باید بین") == true }
        assertTrue(wallet.supportFragmentManager.fragments.isEmpty())
        assertFalse(wallet.isFinishing)

        amount.setText("75000")
        assertEquals("75،000", amount.text.toString())
        wallet.findViewById<View>(R.id.charge).performClick()
        val pay = started(wallet)
        // Exactly one top-up is recorded on the backend, with the amount as a plain number and the
        // separator dropped.
        val topup = backend.state.topups.single()
        assertEquals(75000L, topup.amount)
        // The payment link carries the new top-up's id, and the wallet finishes once the link is
        // opened.
        assertEquals(backend.baseUrl() + "pay?topup=" + topup.id, pay.data.toString())
        assertTrue(wallet.isFinishing)
        assertTrue(wallet.supportFragmentManager.fragments.isEmpty())
    }
}
