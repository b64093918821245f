package app.hdb.jakojast.browse

import app.hdb.jakojast.views
import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.hdb.jakojast.R
import app.hdb.jakojast.TestBase
import app.hdb.jakojast.activities.ProductsListActivity
import app.hdb.jakojast.calendarview.PersianCalendar
import backend.Backend
import com.google.android.material.slider.RangeSlider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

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
        idleUntil { ids(list) == rows.take(15) }
        list.findViewById<RecyclerView>(R.id.recycleView).scrollBy(0, 100_000)
        idleUntil { ids(list) == rows.take(30) }
    }

    @Test
    fun pagesComeAsTheUserScrollsAndPullToRefreshReloads() {
        val added = addResidences(1..35, "61").reversed()
        val list = list("61")
        pages(list, added)
        list.findViewById<RecyclerView>(R.id.recycleView).scrollBy(0, 100_000)
        idleUntil { ids(list) == added }

        addResidences(36..36, "61")
        list.findViewById<RecyclerView>(R.id.recycleView).scrollToPosition(0)
        idle()
        pull(list.findViewById<SwipeRefreshLayout>(R.id.swipRefresh))
        pages(list, listOf(1036) + added)
    }

    private fun pull(view: View) {
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, 100f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f)
        for (y in 30..1500 step 30) touch(MotionEvent.ACTION_MOVE, y.toFloat())
        touch(MotionEvent.ACTION_UP, 1500f)
        // The spinner's animation ends on a drawn frame, which Robolectric doesn't draw: end it here.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(views(view).first { it.javaClass.simpleName == "CircleImageView" })
    }

    @Test
    fun sortsPriceSheetAdvancedFilterAndAFilterThatMatchesNothing() {
        val added = addResidences(1..35, "61")
        val list = list("61")
        idleUntil { ids(list).size == 15 }

        list.findViewById<View>(R.id.sortType).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.run { performItemClick(getChildAt(3), 3, 3) }
        pages(list, added)

        fun sheet(button: Int, from: Float?, to: Float?): View {
            list.findViewById<View>(button).performClick()
            idle()
            val root = ShadowDialog.getLatestDialog().window!!.decorView
            if (from != null) root.findViewById<RangeSlider>(R.id.rangeSlider).setValues(from, to)
            root.findViewById<View>(R.id.button2).performClick()
            idle()
            return root
        }
        sheet(R.id.filter_price, null, null)
        pages(list, added)
        sheet(R.id.filter_price, 300f, 3400f)
        pages(list, added.subList(2, 34))
        // Reopened, either sheet shows the bounds in force, and applying it untouched sends them.
        for (button in listOf(R.id.filter_price, R.id.filter)) {
            assertEquals(listOf(300f, 3400f) to listOf("300،000 تومان", "3،400،000 تومان"), bounds(sheet(button, null, null)))
            pages(list, added.subList(2, 34))
        }
        sheet(R.id.filter, 3600f, 4000f)
        idleUntil { list.findViewById<View>(R.id.notFound).isShown }
        assertEquals(listOf<Int>(), ids(list))
    }

    @Test
    fun aPickedDateRangeKeepsOutWhatIsTakenThen() {
        val next = PersianCalendar().run { if (persianMonth == 12) persianYear + 1 to 1 else persianYear to persianMonth + 1 }
        val day = PersianCalendar.jalaliToGregorian(next.first, next.second, 10).let { String.format(Locale.US, "%d-%02d-%02d", it[0], it[1], it[2]) }
        val added = addResidences(1..35, "61").reversed()
        backend.residence(1035).days.add(Backend.Day().apply { dayNum = day; status = "unavailable" })
        val list = list("61")
        idleUntil { ids(list).size == 15 }

        list.findViewById<View>(R.id.date_range).performClick()
        idle()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        root.findViewById<View>(R.id.imgVNavLeft).performClick()
        for (d in listOf(9, 12)) (views(root).first {
            it.id == R.id.dayOfMonthText && (it.parent as View).isShown && (it as TextView).text.split("\n")[0] == "$d"
        }.parent as View).performClick()
        root.findViewById<View>(R.id.btn_Accept).performClick()
        pages(list, added.drop(1))
        val month = String.format(Locale.US, "%04d/%02d", next.first, next.second)
        assertEquals("$month/09 - $month/12", list.findViewById<TextView>(R.id.date_range).text.toString())
    }
}
