package app.hdb.jakojast.calendarview

import app.hdb.jakojast.views
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.hdb.jakojast.R
import app.hdb.jakojast.models.DayPriceModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateRangeCalendarViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /** The Jalali year and month shown after one step forward, where no day is past. */
    private val next = PersianCalendar().run { if (persianMonth == 12) persianYear + 1 to 1 else persianYear to persianMonth + 1 }

    private fun gregorian(day: Int) =
        PersianCalendar.jalaliToGregorian(next.first, next.second, day).let { String.format(Locale.US, "%d-%02d-%02d", it[0], it[1], it[2]) }


    /** The text of a shown day cell of the month on screen. */
    private fun dayText(root: View, day: Int) = views(root).filterIsInstance<TextView>().first {
        it.id == R.id.dayOfMonthText && (it.parent as View).visibility == View.VISIBLE && it.text.split("\n")[0] == "$day"
    }

    private fun click(root: View, day: Int) = (dayText(root, day).parent as View).performClick()

    @Test
    fun picksARangeByTwoDaysInEitherOrder() {
        val calendar = DateRangeCalendarView(activity)
        val picked = ArrayList<String>()
        calendar.setCalendarListener(object : DateRangeCalendarView.CalendarListener {
            override fun onDateSelected(date: PersianCalendar?) {}
            override fun onDateRangeSelected(startDate: PersianCalendar?, endDate: PersianCalendar?) {
                picked += format.format(startDate!!.time)
                picked += format.format(endDate!!.time)
            }
            override fun onCancel() {}
        })
        calendar.findViewById<View>(R.id.imgVNavLeft)!!.performClick()
        click(calendar, 14)
        click(calendar, 10)
        assertEquals(listOf(gregorian(10), gregorian(14)), picked)
    }

    @Test
    fun showsDayPricesAndGraysUnavailableDays() {
        val calendar = DateRangeCalendarView(activity)
        calendar.findViewById<View>(R.id.imgVNavLeft)!!.performClick()
        calendar.setPrice("500")
        calendar.setDays(hashMapOf(gregorian(3) to DayPriceModel("", gregorian(3), "unavailable", 900, 1, 1, false, false)))
        assertEquals("3\n900", dayText(calendar, 3).text.toString())
        assertEquals(ContextCompat.getColor(activity, R.color.disable_date_color), dayText(calendar, 3).currentTextColor)
        assertEquals("4\n500", dayText(calendar, 4).text.toString())
        assertFalse(dayText(calendar, 4).currentTextColor == dayText(calendar, 3).currentTextColor)
    }

    @Test
    fun datePickerDialogAcceptsThePickedRange() {
        val dialog = DatePickerDialog(activity)
        var label = ""
        dialog.setSelectionMode(DateRangeCalendarView.SelectionMode.Range)
        dialog.setOnRangeDateSelectedListener { start, end -> label = "${start.getShortPersianDate()} - ${end.getShortPersianDate()}" }
        dialog.showDialog()
        val root = dialog.window!!.decorView
        root.findViewById<View>(R.id.imgVNavLeft)!!.performClick()
        click(root, 2)
        click(root, 5)
        root.findViewById<View>(R.id.btn_Accept)!!.performClick()
        val month = String.format(Locale.US, "%04d/%02d", next.first, next.second)
        assertEquals("$month/02 - $month/05", label)
        assertFalse(dialog.isShowing)
    }
}
