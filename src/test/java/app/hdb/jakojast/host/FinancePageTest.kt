/*
 * Checks the host panel's finance page: the user name and wallet balance, a pull-to-refresh after
 * the backend's wallet changes, and where each menu row leads. The rows are collected once and
 * clicked by index. Each click's started intent is popped from the activity's shadow and compared
 * by class name and, for the post pages, by its title and id extras.
 */
package app.hdb.jakojast.host

import android.view.View
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.AccountManagementActivity
import app.hdb.jakojast.activities.PostDetailsActivity
import app.hdb.jakojast.activities.contactus.ContactUsActivity
import app.hdb.jakojast.activities.host.fragments.HostAccountFragment
import app.hdb.jakojast.databinding.FragmentFinancialBinding
import app.hdb.jakojast.pull
import app.hdb.jakojast.rows
import ir.talrolor.ostaadapp.utils.Utilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class FinancePageTest : HostTestBase() {

    @Test
    fun nameAndBalanceWithPullToRefreshAndEachMenuEntryOpensItsScreen() {
        val host = startHostPanel()
        host.findViewById<View>(R.id.navigation_users).performClick()
        val view = FragmentFinancialBinding.bind(page<HostAccountFragment>(host).requireView())
        // The balance is loaded asynchronously, so the test waits for the formatted 500000 before
        // checking the name and the spinner.
        idleUntil { view.userBalance.text.toString() == Utilities.addMoneyDivider(500000) }
        assertEquals("host", view.userName.text.toString())
        assertFalse(view.swipRefresh.isRefreshing)

        // Changing the backend's wallet and pulling shows that a refresh asks for the balance
        // again; the spinner must then stop.
        backend.user(1).wallet = 650000
        pull(view.swipRefresh)
        idleUntil { view.userBalance.text.toString() == Utilities.addMoneyDivider(650000) }
        assertFalse(view.swipRefresh.isRefreshing)

        // Rows in their order: account editing, switch to guest, transactions (HostModeTest opens those two), contact, terms, about.
        val rows = rows(view.recyclerView)
        // The local open clicks a row and pops the intent the click started; rows 1 and 2 are not
        // clicked here.
        fun open(row: Int) = rows[row].performClick().let { shadowOf(host).nextStartedActivity }
        assertEquals(AccountManagementActivity::class.java.name, open(0).component!!.className)
        assertEquals(ContactUsActivity::class.java.name, open(3).component!!.className)
        // Rows 4 and 5 both open PostDetailsActivity and differ only in their title and id extras.
        for ((row, post) in listOf(4 to listOf("قوانین ، مقررات و حریم خصوصی", "terms-host"), 5 to listOf("درباره ما", "about"))) {
            val intent = open(row)
            assertEquals(PostDetailsActivity::class.java.name, intent.component!!.className)
            assertEquals(post, listOf(intent.getStringExtra("title"), intent.getStringExtra("id")))
        }
    }
}
