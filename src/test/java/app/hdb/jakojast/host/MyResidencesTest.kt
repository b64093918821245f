/*
 * Checks the host's My residences page. It must list every residence of host 1 in the backend's
 * order and show a renamed one after a pull-to-refresh. A tapped row must open the editor with
 * that residence, and the add button must open the editor without one.
 */
package app.hdb.jakojast.host

import android.view.View
import android.widget.TextView
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.host.addNew.AddNewActivity
import app.hdb.jakojast.activities.host.fragments.ProductsFragment
import app.hdb.jakojast.databinding.FragmentProductListBinding
import app.hdb.jakojast.models.ResidenceModel
import app.hdb.jakojast.pull
import app.hdb.jakojast.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MyResidencesTest : HostTestBase() {

    @Test
    fun theHostsResidencesWithPullToRefreshARowOpensTheEditorAndAddOpensANewOne() {
        val host = startHostPanel()
        host.findViewById<View>(R.id.navigation_products).performClick()
        val view = FragmentProductListBinding.bind(page<ProductsFragment>(host).requireView())
        fun titles() = rows(view.recyclerView).map { it.findViewById<TextView>(R.id.list_prod_title).text.toString() }
        val mine = { backend.state.residences.filter { it.host == 1 }.map { it.title } }
        // Host 1 has five residences in the backend, so the wait ends when all five rows are laid
        // out.
        idleUntil { titles().size == 5 }
        assertEquals(mine(), titles())   // drafts too (105)

        backend.residence(105).title = "کلبه چوبی لواسان (نو)"
        pull(view.swipRefresh)
        // The rename must show after the refresh, and the not-found view must stay hidden.
        idleUntil { titles() == mine() }
        assertFalse(view.swipRefresh.isRefreshing)
        assertEquals(View.GONE, view.notFound.visibility)

        // Child 1 is the second row, and the editor intent must carry residence 102 under "item".
        view.recyclerView.getChildAt(1).performClick()
        val edit = shadowOf(host).nextStartedActivity
        assertEquals(AddNewActivity::class.java.name, edit.component!!.className)
        assertEquals(102, edit.getParcelableExtra<ResidenceModel>("item")!!.id)

        view.addNew.performClick()
        val add = shadowOf(host).nextStartedActivity
        assertEquals(AddNewActivity::class.java.name, add.component!!.className)
        // The add intent must carry no "item"; extras?. also passes when the intent has no extras
        // at all.
        assertNull(add.extras?.get("item"))
    }
}
