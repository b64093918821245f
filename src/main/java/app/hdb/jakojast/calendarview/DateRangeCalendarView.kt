/*
 * Holds the shown Jalali year and month and all picks as plain fields. Every setter and tap
 * changes that state, and draw then repaints all 42 cells from it, so no cell keeps state of its
 * own. Days are compared by their Gregorian yyyy-MM-dd keys, which order as strings the same way
 * as the dates. A tap goes through onDayClicked, which drops blank cells and past days, updates
 * the picks by the mode, redraws, and only then calls the listener.
 */
package app.hdb.jakojast.calendarview

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.hdb.jakojast.R
import app.hdb.jakojast.databinding.LayoutCalendarDayBinding
import app.hdb.jakojast.databinding.LayoutCalendarMainBinding
import app.hdb.jakojast.databinding.LayoutCalendarMonthBinding
import app.hdb.jakojast.databinding.LayoutCalendarNavBinding
import app.hdb.jakojast.models.DayPriceModel
import ir.talrolor.ostaadapp.utils.JalaliCalendar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A Jalali month of six weeks, Saturday first and laid out right to left, with the previous and
 * next month on the arrows. Days before today can't be picked. Each day shows its own price from
 * [setDays], keyed by the Gregorian "yyyy-MM-dd", or else the base price of [setPrice]; days whose
 * status is "unavailable" are drawn in the disabled colour and can still be picked.
 */
class DateRangeCalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The order gives the values of the selectionMode attr and of setSelectionMode(Int). */
    enum class SelectionMode { None, Single, Range, Multiple }

    interface CalendarListener {
        fun onDateSelected(date: PersianCalendar?)

        /** startDate is never after endDate. */
        fun onDateRangeSelected(startDate: PersianCalendar?, endDate: PersianCalendar?)

        /** A range's first day was picked again, so it is no longer picked. */
        fun onCancel()
    }

    private val nav: LayoutCalendarNavBinding
    private val cells: List<LayoutCalendarDayBinding>
    private val defaultColor: Int
    private val disabledColor: Int
    private val holidayColor: Int
    private val rangeDateColor: Int
    private val selectedCircleColor: Int
    private val selectedColor: Int
    private val todayColor: Int
    private var selectionMode: SelectionMode
    private var listener: CalendarListener? = null
    /**
     * Per-day data, keyed the way key() formats a date; a day with no entry shows the base price.
     */
    private var days: Map<String, DayPriceModel> = HashMap()
    private var price: String? = null
    private var year: Int
    private var month: Int
    /**
     * In Range mode end is set only while start is set, which range relies on; Single mode uses
     * start alone.
     */
    private var start: PersianCalendar? = null
    private var end: PersianCalendar? = null
    /**
     * Keys of the days picked in Multiple mode.
     */
    private val multiple = HashSet<String>()
    /**
     * Locale.US keeps the digits ASCII and the fields zero-padded, so for four-digit years a
     * string comparison of two keys gives their date order.
     */
    private val keyFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    init {
        orientation = VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.DateRangeCalendarView)
        fun color(index: Int, default: Int) = a.getColor(index, ContextCompat.getColor(context, default))
        fun size(index: Int, default: Int) = a.getDimension(index, resources.getDimension(default))
        defaultColor = color(R.styleable.DateRangeCalendarView_default_date_color, R.color.default_date_color)
        disabledColor = color(R.styleable.DateRangeCalendarView_disable_date_color, R.color.disable_date_color)
        holidayColor = color(R.styleable.DateRangeCalendarView_holidayColor, R.color.holiday_date_color)
        rangeDateColor = color(R.styleable.DateRangeCalendarView_range_date_color, R.color.range_date_color)
        selectedCircleColor = color(R.styleable.DateRangeCalendarView_selected_date_circle_color, R.color.selected_date_circle_color)
        selectedColor = color(R.styleable.DateRangeCalendarView_selected_date_color, R.color.selected_date_color)
        todayColor = color(R.styleable.DateRangeCalendarView_todayColor, R.color.today_date_color)
        // Attribute values 0 to 3 map to the enum in order, 2 being Range; any other value throws.
        selectionMode = SelectionMode.values()[a.getInt(R.styleable.DateRangeCalendarView_selectionMode, 2)]

        val inflater = LayoutInflater.from(context)
        nav = LayoutCalendarNavBinding.inflate(inflater, this, true)
        nav.rlHeaderCalendar.setBackgroundColor(color(R.styleable.DateRangeCalendarView_header_background_color, R.color.header_color))
        nav.tvYearTitle.setTextColor(color(R.styleable.DateRangeCalendarView_title_color, R.color.header_title_color))
        nav.tvYearTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size(R.styleable.DateRangeCalendarView_text_size_title, R.dimen.text_size_title))
        // Inflated unattached and added by hand, so the returned view is the row itself; its
        // TextView children then get the week colour and size.
        val weekDays = inflater.inflate(R.layout.layout_calendar_week_days, this, false) as LinearLayout
        addView(weekDays)
        for (i in 0 until weekDays.childCount) {
            val title = weekDays.getChildAt(i) as TextView
            title.setTextColor(color(R.styleable.DateRangeCalendarView_week_color, R.color.week_color))
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size(R.styleable.DateRangeCalendarView_text_size_week, R.dimen.text_size_week))
        }
        val main = LayoutCalendarMainBinding.inflate(inflater, this, true)
        val grid = LayoutCalendarMonthBinding.inflate(inflater, main.root, true)
        // Six week rows of seven cells, flattened so that a cell's index is week * 7 + column, as
        // dateAt expects.
        cells = listOf(grid.rlDayContainer1, grid.rlDayContainer2, grid.rlDayContainer3,
            grid.rlDayContainer4, grid.rlDayContainer5, grid.rlDayContainer6).flatMap { week ->
            (0 until 7).map { LayoutCalendarDayBinding.bind(week.root.getChildAt(it)) }
        }
        val dateSize = size(R.styleable.DateRangeCalendarView_text_size_date, R.dimen.text_size_date)
        cells.forEachIndexed { i, cell ->
            cell.dayOfMonthText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateSize)
            // Each cell reports only its index; the date behind it is worked out again on each
            // tap, so the listeners stay valid across months.
            cell.root.setOnClickListener { onDayClicked(i) }
        }
        // color() and size() read from this array, so they must not be called after it is
        // recycled.
        a.recycle()

        // Right to left: the right arrow goes back a month, the left one forward.
        nav.imgVNavRight.setOnClickListener { showMonth(-1) }
        nav.imgVNavLeft.setOnClickListener { showMonth(1) }
        // Opens on the current Jalali month.
        val today = PersianCalendar()
        year = today.persianYear
        month = today.persianMonth
        draw()
    }

    /** The picked range, once both of its days are picked. */
    internal val range get() = end?.let { start!! to it }

    fun setCalendarListener(listener: CalendarListener) {
        this.listener = listener
    }

    /** 0 None, 1 Single, 2 Range, 3 Multiple. */
    fun setSelectionMode(mode: Int) = setSelectionMode(SelectionMode.values()[mode])

    /**
     * Picks already made stay, and the view isn't redrawn.
     */
    fun setSelectionMode(mode: SelectionMode) {
        selectionMode = mode
    }

    /**
     * Keeps the given map itself and repaints with it.
     */
    fun setDays(days: HashMap<String, DayPriceModel>) {
        this.days = days
        draw()
    }

    /**
     * A null price leaves days that have no price of their own showing only the day number.
     */
    fun setPrice(price: String?) {
        this.price = price
        draw()
    }

    /**
     * Clears every kind of pick without calling the listener.
     */
    fun resetAllSelectedViews() {
        start = null
        end = null
        multiple.clear()
        draw()
    }

    /**
     * Wraps across years: stepping back from month 1 of 1403 gives month 12 of 1402, and stepping
     * forward from month 12 of 1402 gives month 1 of 1403.
     */
    private fun showMonth(step: Int) {
        month += step
        if (month == 0) { month = 12; year-- }
        if (month == 13) { month = 1; year++ }
        draw()
    }

    /** The day of the cell at index (week * 7 + column, Saturday in column 0), or null outside the month. */
    private fun dateAt(index: Int): PersianCalendar? {
        val first = PersianCalendar().apply { setPersianDate(year, month, 1) }
        // Calendar.DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so % 7 gives the column of day 1
        // with Saturday as 0. If the 1st is a Tuesday (3), cell 3 holds day 1 and cells 0 to 2
        // give days -2 to 0, which stay blank.
        val day = index - first.get(Calendar.DAY_OF_WEEK) % 7 + 1
        // The last day lands at most at cell 6 + 30 = 36, so six rows always fit the month.
        if (day < 1 || day > PersianCalendar.daysInMonth(year, month)) return null
        return PersianCalendar().apply { setPersianDate(year, month, day) }
    }

    private fun key(date: PersianCalendar?) = date?.let { keyFormat.format(it.time) }

    private fun onDayClicked(index: Int) {
        val date = dateAt(index) ?: return
        val key = key(date)!!
        // Days before today are ignored in every mode.
        if (key < key(PersianCalendar())!!) return
        when (selectionMode) {
            SelectionMode.None -> return
            SelectionMode.Single -> start = date
            // Tapping a picked day unpicks it and redraws with no listener call; an unpicked day
            // is added.
            SelectionMode.Multiple -> if (multiple.remove(key)) return draw() else multiple.add(key)
            SelectionMode.Range -> when {
                // A first tap, or a tap after a full range, starts a new range.
                start == null || end != null -> { start = date; end = null }
                // Tapping the lone start day again clears it.
                key == key(start) -> start = null
                // An earlier day becomes the start and the old start becomes the end, so start
                // never follows end; a later day becomes the end.
                date.before(start) -> { end = start; start = date }
                else -> end = date
            }
        }
        draw()
        // In Range mode a range with only its start picked raises no call.
        when {
            selectionMode != SelectionMode.Range -> listener?.onDateSelected(date)
            start == null -> listener?.onCancel()
            end != null -> listener?.onDateRangeSelected(start, end)
        }
    }

    private fun draw() {
        nav.tvYearTitle.text = "${JalaliCalendar.jalaliMonthNames[month - 1]} $year"
        // Today is taken afresh on each draw, so the colouring of past days follows the clock.
        val todayKey = key(PersianCalendar())!!
        val startKey = key(start)
        val endKey = key(end)
        cells.forEachIndexed { i, cell ->
            val date = dateAt(i)
            // INVISIBLE keeps each blank cell's space, so the columns stay aligned.
            cell.root.visibility = if (date == null) View.INVISIBLE else View.VISIBLE
            if (date == null) return@forEachIndexed
            val key = key(date)!!
            val model = days[key]
            val selected = key == startKey || key == endKey || key in multiple
            // Strictly between start and end; the two ends count as selected instead.
            val inRange = startKey != null && endKey != null && key > startKey && key < endKey
            // The first match wins: a picked day keeps the picked colour even when unavailable,
            // and a past day keeps the disabled colour even inside a range.
            cell.dayOfMonthText.setTextColor(when {
                selected -> selectedColor
                key < todayKey || model?.status == "unavailable" -> disabledColor
                inRange -> rangeDateColor
                key == todayKey -> todayColor
                // Column 6, Friday when Saturday comes first, takes the holiday colour.
                i % 7 == 6 -> holidayColor
                else -> defaultColor
            })
            // A day's own price wins; a day with a model but no price falls back to the base
            // price.
            val dayPrice = model?.price?.toString() ?: price
            val text = SpannableString(if (dayPrice == null) "${date.persianDay}" else "${date.persianDay}\n$dayPrice")
            // Shrinks everything after the day number, meaning the line break and the price, to
            // 70%; with no price the span is empty.
            text.setSpan(RelativeSizeSpan(0.7f), "${date.persianDay}".length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            cell.dayOfMonthText.text = text
            cell.imgEvent.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            ImageViewCompat.setImageTintList(cell.imgEvent, ColorStateList.valueOf(selectedCircleColor))
            // The range band shows on the inner days and, once the range has an end, on both end
            // days.
            cell.view3.visibility = if (inRange || (endKey != null && selected)) View.VISIBLE else View.INVISIBLE
            // The start takes the right-hand cap and the end the left-hand one, matching the
            // right-to-left order.
            cell.view3.setBackgroundResource(when (key) {
                startKey -> R.drawable.range_bg_right
                endKey -> R.drawable.range_bg_left
                else -> R.drawable.range_bg
            })
        }
    }
}
