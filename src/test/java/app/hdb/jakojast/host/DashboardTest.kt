/*
 * Checks the host dashboard's counters, residence filter and weekly income bar chart. Between
 * loads the test moves order 1's paid date in the backend. Thirty days back leaves the chart
 * empty; three days back puts the order's total into a single bar after a pull-to-refresh.
 * Selecting one residence in the spinner then reloads the counters for that residence alone, while
 * the spinner's entries stay the same.
 */
package app.hdb.jakojast.host

import android.widget.Spinner
import app.hdb.jakojast.activities.host.fragments.DashboardFragment
import app.hdb.jakojast.databinding.FragmentDashboardBinding
import app.hdb.jakojast.layOut
import app.hdb.jakojast.pull
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import ir.talrolor.ostaadapp.utils.JalaliCalendar
import ir.talrolor.ostaadapp.utils.Utilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.time.LocalDate

class DashboardTest : HostTestBase() {

    /**
     * Reads BarChart's declared field data by reflection. A null field yields an empty list;
     * otherwise the y values of every data set's entries are flattened in order.
     */
    private fun bars(chart: BarChart): List<Float> =
        (BarChart::class.java.getDeclaredField("data").apply { isAccessible = true }.get(chart) as BarData?)
            ?.dataSets?.flatMap { set -> set.entries.map { it.y } } ?: emptyList()

    /**
     * Lists every item the spinner's adapter holds, not only the selected one.
     */
    private fun entries(spinner: Spinner) = (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) }

    @Test
    fun countsChartAndResidenceFilterWithPullToRefreshAlsoWithNoRecentActivity() {
        // The one paid order came in a month ago, so nothing came in within the chart's week.
        val paid = backend.order(1)
        paid.paid = LocalDate.now().minusDays(30).toString()
        val host = startHostPanel()
        val view = FragmentDashboardBinding.bind(page<DashboardFragment>(host).requireView())
        idleUntil { view.viewsCount.text.isNotEmpty() }
        assertEquals(listOf("92 بازدید", "4 درخواست", Utilities.addMoneyDivider(paid.total), "0"),
            listOf(view.viewsCount, view.ordersCount, view.ordersTotal, view.ordersCancelled).map { it.text.toString() })
        val titles = listOf("همه ی اقامتگاه ها") + backend.state.residences.filter { it.host == 1 }.map { it.title }
        assertEquals(titles, entries(view.residences))
        // The month-old payment falls outside the chart's week, so the chart must have no bars at
        // all rather than seven zeros.
        assertEquals(emptyList<Float>(), bars(view.chart1))

        // It is paid three days ago now; a pull-down reloads and draws the week, one bar a day.
        paid.paid = LocalDate.now().minusDays(3).toString()
        pull(view.swipRefresh)
        idleUntil { bars(view.chart1).isNotEmpty() }
        // Seven bars, oldest first, where index i is 6 − i days ago; three days ago is index 3,
        // which holds the paid total.
        assertEquals(listOf(0f, 0f, 0f, paid.total.toFloat(), 0f, 0f, 0f), bars(view.chart1))
        // Labels 0 to 6 must be the Jalali day numbers of 6 days ago down to today, so today is
        // the last bar.
        assertEquals((6 downTo 0).map { JalaliCalendar.getJustDay(LocalDate.now().minusDays(it.toLong()).toString()) },
            (0..6).map { view.chart1.xAxis.valueFormatter.getFormattedValue(it.toFloat()) })
        assertFalse(view.swipRefresh.isRefreshing)

        // Residence 102 alone: its counts, and no income this week, so the chart empties.
        view.residences.setSelection(2)
        layOut(host.window.decorView)
        // Position 0 is the all-residences entry, so position 2 selects the host's second
        // residence in the backend's order; the wait ends when its own view count shows.
        idleUntil { view.viewsCount.text.toString() == "25 بازدید" }
        assertEquals(listOf("1 درخواست", Utilities.addMoneyDivider(0), "0"),
            listOf(view.ordersCount, view.ordersTotal, view.ordersCancelled).map { it.text.toString() })
        // The filter keeps all its entries after a selection.
        assertEquals(titles, entries(view.residences))
        assertEquals(emptyList<Float>(), bars(view.chart1))
    }
}
