/*
 * Checks the province list's paging, pull-to-refresh, sort, price filters and date filter against
 * residences added to the backend. list opens the screen as a province card would, and
 * addResidences adds numbered residences whose price rises with the number. pages expects a first
 * page of 15 and, after one scroll, 30, so a repeated or skipped page fails. Several steps scroll
 * or change a setting while a reply is still pending, to check that the late reply leaves no rows
 * behind.
 */
package app.hdb.jakojast.browse

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.hdb.jakojast.R
import app.hdb.jakojast.TestBase
import app.hdb.jakojast.activities.ProductsListActivity
import app.hdb.jakojast.calendarview.PersianCalendar
import app.hdb.jakojast.dayKey
import app.hdb.jakojast.idle
import app.hdb.jakojast.nextMonth
import app.hdb.jakojast.open
import app.hdb.jakojast.pickDays
import app.hdb.jakojast.pull
import app.hdb.jakojast.rows
import backend.Backend
import com.google.android.material.slider.RangeSlider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

class ProductsListTest : TestBase() {

    /** The list as a province card or a row's "more" opens it. */
    private fun list(slug: String?): Activity = open(Intent(app, ProductsListActivity::class.java)
        .putExtra("title", "فهرست").putExtra("type", 4).apply { if (slug != null) putExtra("slug", slug) })

    private fun ids(list: Activity) = listed(list, R.id.recycleView)

    /** Residences 1000 + i of [province], oldest and cheapest first. */
    private fun addResidences(ids: IntRange, province: String) = ids.map { i ->
        Backend.Residence().apply { id = 1000 + i; title = "اقامتگاه $i"; this.province = province; price = "${i * 100000}" }
            .also { backend.state.residences.add(it) }.id
    }

    /** After a change: the first 15 of [rows], each once, then a scroll adds the next 15 (page 2, not 3). */
    private fun pages(list: Activity, rows: List<Int>) {
        // Comparing whole lists catches rows that are out of order or repeated, not only a wrong
        // count.
        idleUntil { ids(list) == rows.take(15) }
        // A scroll far past the end makes the list ask for its next page.
        list.findViewById<RecyclerView>(R.id.recycleView).scrollBy(0, 100_000)
        idleUntil { ids(list) == rows.take(30) }
    }

    @Test
    fun pagesComeAsTheUserScrollsAndPullToRefreshReloads() {
        // Reversed to match the list's default order, which puts the highest id first: 1035 down
        // to 1001.
        val added = addResidences(1..35, "61").reversed()
        // Even ones are rated; the newest has a price with a decimal part.
        for (id in added.filter { it % 2 == 0 }) backend.state.comments.add(Backend.Comment().apply {
            // All five scores are 4.0, so the rating shown is 4.0 however they are combined.
            resid = id; location = 4.0; sleep = 4.0; cleanness = 4.0; services = 4.0; rooms = 4.0 })
        // This decimal price later shows as a whole amount.
        backend.residence(1035).price = "3500000.00"
        val list = list("61")
        idleUntil { ids(list).size == 15 }
        // Pulled down, then scrolled before the reply comes: the list is already emptied.
        pull(list.findViewById<SwipeRefreshLayout>(R.id.swipRefresh))
        list.findViewById<RecyclerView>(R.id.recycleView).scrollBy(0, 100_000)
        // After the refresh the list must again come as page 1 then page 2, with no rows left from
        // the earlier scroll.
        pages(list, added)
        list.findViewById<RecyclerView>(R.id.recycleView).scrollBy(0, 100_000)
        // A third scroll brings the last 5, 35 rows in all.
        idleUntil { ids(list) == added }
        // Rows reused while scrolling show their own residence's rating, "-" for none.
        for (row in rows(list.findViewById(R.id.recycleView))) {
            // The id comes from the number after the space in the title, so title number 7 gives
            // 1007.
            val id = 1000 + row.findViewById<TextView>(R.id.list_prod_title).text.toString().substringAfter(" ").toInt()
            assertEquals(if (id % 2 == 0) "4.0" else "-", row.findViewById<TextView>(R.id.list_prod_rating).text.toString())
        }

        // Added after the list has loaded, so it shows only after a refresh.
        addResidences(36..36, "61")
        list.findViewById<RecyclerView>(R.id.recycleView).scrollToPosition(0)
        idle()
        // The first row is still 1035, whose decimal price shows as a whole amount.
        assertEquals("از 3،500،000 تومان", rows(list.findViewById(R.id.recycleView))[0].findViewById<TextView>(R.id.list_prod_regular_price).text.toString())
        pull(list.findViewById<SwipeRefreshLayout>(R.id.swipRefresh))
        // The refresh puts the new residence 1036 first.
        pages(list, listOf(1036) + added)
    }

    @Test
    fun sortsPriceSheetAdvancedFilterAndAFilterThatMatchesNothing() {
        // Not reversed: the sort picked below lists the residences cheapest first, which is the
        // order they were added in.
        val added = addResidences(1..35, "61")
        val list = list("61")
        idleUntil { ids(list).size == 15 }

        // The sort button opens a choice dialog; its fourth entry is picked once a page-2 request
        // is pending.
        list.findViewById<View>(R.id.sortType).performClick()
        idle()
        // Page 2 of the old order is still on its way when the new order is picked: none of its rows come in.
        list.findViewById<RecyclerView>(R.id.recycleView).scrollBy(0, 100_000)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.run { performItemClick(getChildAt(3), 3, 3) }
        pages(list, added)

        // Opens a sheet by its button, optionally moves the slider, applies with button2 and
        // returns the sheet's view for reading.
        fun sheet(button: Int, from: Float?, to: Float?): View {
            list.findViewById<View>(button).performClick()
            idle()
            val root = ShadowDialog.getLatestDialog().window!!.decorView
            if (from != null) root.findViewById<RangeSlider>(R.id.rangeSlider).setValues(from, to)
            root.findViewById<View>(R.id.button2).performClick()
            idle()
            return root
        }
        // Applied untouched, the price sheet leaves the list as it was.
        sheet(R.id.filter_price, null, null)
        pages(list, added)
        // The slider counts in thousands. 300 to 3400 keeps prices from 300,000 to 3,400,000,
        // which are residences 3 to 34, that is subList(2, 34).
        sheet(R.id.filter_price, 300f, 3400f)
        pages(list, added.subList(2, 34))
        // Reopened, either sheet shows the bounds in force, and applying it untouched sends them.
        for (button in listOf(R.id.filter_price, R.id.filter)) {
            assertEquals(listOf(300f, 3400f) to listOf("300،000 تومان", "3،400،000 تومان"), bounds(sheet(button, null, null)))
            pages(list, added.subList(2, 34))
        }
        // 3600 to 4000 is above every price, the highest being 3,500,000, so nothing matches and
        // the not-found view shows.
        sheet(R.id.filter, 3600f, 4000f)
        idleUntil { list.findViewById<View>(R.id.notFound).isShown }
        assertEquals(listOf<Int>(), ids(list))
    }

    @Test
    fun aPickedDateRangeKeepsOutWhatIsTakenThen() {
        val added = addResidences(1..35, "61").reversed()
        // Residence 1035 is marked unavailable on a day that falls inside the range picked below.
        backend.residence(1035).days.add(Backend.Day().apply { dayNum = dayKey(nextMonth(10)); status = "unavailable" })
        val list = list("61")
        idleUntil { ids(list).size == 15 }

        list.findViewById<View>(R.id.date_range).performClick()
        idle()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        pickDays(root, nextMonth(9), nextMonth(12))
        root.findViewById<View>(R.id.btn_Accept).performClick()
        // Only 1035, the first of the reversed list, is left out.
        pages(list, added.drop(1))
        // label builds the expected short Persian date by adding nextMonth(day) days to the
        // current date.
        val label = { day: Int -> PersianCalendar().apply { add(Calendar.DAY_OF_MONTH, nextMonth(day)) }.getShortPersianDate() }
        assertEquals("${label(9)} - ${label(12)}", list.findViewById<TextView>(R.id.date_range).text.toString())
    }
}
