/*
 * Drives residence search from the home search box and from a list's toolbar. The first test adds
 * twenty residences whose location matches the query. It then checks that the query is trimmed,
 * that the 22 hits come page by page, the price filter sheet with and without a page still
 * pending, and a query with no hits. The nested filter helper opens the sheet, may move its slider
 * or scroll the list beneath it, and applies it. The second test checks that the toolbar's search
 * item starts the search screen only once, and that a search from its field finds residence 103.
 */
package app.hdb.jakojast.browse

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.hdb.jakojast.R
import app.hdb.jakojast.TestBase
import app.hdb.jakojast.activities.ProductsListActivity
import app.hdb.jakojast.activities.SearchResiActivity
import app.hdb.jakojast.drawn
import app.hdb.jakojast.idle
import app.hdb.jakojast.open
import app.hdb.jakojast.views
import backend.Backend
import com.google.android.material.slider.RangeSlider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SearchTest : TestBase() {

    @Test
    fun fromTheHomeBoxPageByPageWithThePriceFilterAndNoMatch() {
        for (i in 1..20) backend.state.residences.add(Backend.Residence().apply {
            // Residence 1000 + i costs 400,000 + i × 10,000, so the prices run from 410,000 to
            // 600,000.
            id = 1000 + i; title = "کلبه $i"; location = "مازندران، ساری"; price = "${400000 + i * 10000}"
        })
        val home = startApp()
        val box = home.findViewById<EditText>(R.id.search_field)
        // A query of spaces alone starts nothing.
        box.setText("   ")
        home.findViewById<View>(R.id.perform_search).performClick()
        assertNull(shadowOf(home).nextStartedActivity)
        box.setText(" مازندران ")
        home.findViewById<View>(R.id.perform_search).performClick()
        // The query is trimmed before it is sent, and the home box is cleared.
        assertEquals("", box.text.toString())
        val search = next(home)
        assertEquals("مازندران", search.findViewById<EditText>(R.id.search_field).text.toString())
        idleUntil { listed(search, R.id.recyclerView).size == 15 }
        search.findViewById<RecyclerView>(R.id.recyclerView).scrollBy(0, 100_000)
        // There are 22 hits: the twenty added residences plus 101 and 104, which match the query
        // too.
        idleUntil { listed(search, R.id.recyclerView).size == 22 }
        assertEquals(listOf(101, 104) + (1001..1020), listed(search, R.id.recyclerView).sorted())

        fun filter(from: Float?, to: Float?, scroll: Boolean = false): View {
            search.findViewById<View>(R.id.search_filter).performClick()
            idle()
            val sheet = ShadowDialog.getLatestDialog().window!!.decorView
            if (from != null) sheet.findViewById<RangeSlider>(R.id.rangeSlider).setValues(from, to)
            // The list asks for its next page under the open sheet; that page is still on its way as the filter applies.
            if (scroll) search.findViewById<RecyclerView>(R.id.recyclerView).scrollBy(0, 100_000)
            sheet.findViewById<View>(R.id.button2).performClick()
            return sheet
        }
        // Applied untouched, but with a request for page 2 left pending.
        filter(null, null, scroll = true)
        // The filtered search starts again at 15 rows.
        idleUntil { listed(search, R.id.recyclerView).size == 15 }
        // The page left on its way moved no page count: the filtered search goes on with its own page 2.
        letRepliesLand()
        search.findViewById<RecyclerView>(R.id.recyclerView).scrollBy(0, 100_000)
        idleUntil { listed(search, R.id.recyclerView).size == 22 }
        // 500 to 700 keeps prices from 500,000 to 700,000: residences 1010 to 1020 among those
        // added, and residence 104.
        filter(500f, 700f)
        idleUntil { listed(search, R.id.recyclerView).sorted() == listOf(104) + (1010..1020) }
        // Reopened, the sheet shows the bounds in force, and applying it untouched sends them.
        assertEquals(listOf(500f, 700f) to listOf("500،000 تومان", "700،000 تومان"), bounds(filter(null, null)))
        idleUntil { listed(search, R.id.recyclerView).sorted() == listOf(104) + (1010..1020) }

        // A query with no hits empties the list and shows not_found.
        search.findViewById<EditText>(R.id.search_field).setText("قلعه")
        search.findViewById<View>(R.id.apply_search).performClick()
        idleUntil { search.findViewById<View>(R.id.not_found).isShown }
        assertEquals(listOf<Int>(), listed(search, R.id.recyclerView))
    }

    @Test
    fun theListToolbarsSearchItemOpensSearchOnce() {
        val list = open(Intent(app, ProductsListActivity::class.java).putExtra("title", "اصفهان").putExtra("type", 4).putExtra("slug", "58"))
        idle()
        // The first action item of the toolbar is the search item.
        views(list.findViewById<Toolbar>(R.id.toolbar)).first { it is ActionMenuItemView }.performClick()
        val search = next(list)
        assertTrue(search is SearchResiActivity)
        // No second start is pending, so the one tap opened search just once.
        assertNull(shadowOf(list).nextStartedActivity)
        // The keyboard's search action runs the query without the button.
        search.findViewById<EditText>(R.id.search_field).run { setText("جلفا"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        idleUntil { listed(search, R.id.recyclerView) == listOf(103) }
        // The row's price line reads "price / شب" from the right: " / شب" stands left of the price.
        search.findViewById<View>(R.id.item13).run { assertTrue(drawn(findViewById(R.id.list_prod_weight)).endInclusive <= drawn(findViewById(R.id.list_prod_regular_price)).start) }
    }
}
