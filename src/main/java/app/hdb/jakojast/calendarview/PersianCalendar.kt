package app.hdb.jakojast.calendarview

import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/**
 * A Gregorian calendar in the default time zone that also reads and sets its date in the Jalali
 * (Solar Hijri) calendar. Jalali months are 1..12: six of 31 days, five of 30, and Esfand of 29,
 * or 30 in a leap year.
 */
class PersianCalendar : GregorianCalendar() {

    val persianYear: Int get() = toJalali()[0]
    val persianMonth: Int get() = toJalali()[1]
    val persianDay: Int get() = toJalali()[2]

    /**
     * Moves to the Jalali date at noon, so that steps of 24 hours stay on the following days.
     */
    fun setPersianDate(year: Int, month: Int, day: Int) {
        val g = jalaliToGregorian(year, month, day)
        clear()
        set(g[0], g[1] - 1, g[2], 12, 0, 0)
    }

    /** Such as 1403/05/12. */
    fun getShortPersianDate(): String {
        val j = toJalali()
        return String.format(Locale.US, "%04d/%02d/%02d", j[0], j[1], j[2])
    }

    private fun toJalali() = gregorianToJalali(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH))

    companion object {
        private const val DAY_MS = 24L * 60 * 60 * 1000
        private val UTC = TimeZone.getTimeZone("UTC")

        /** Days from 1970-01-01 to Jalali 1/1/1. */
        private const val JALALI_EPOCH = -492268L

        /**
         * Leap years follow the 33-year cycle: year y is leap when (25y + 11) mod 33 < 8. So 1399,
         * 1403 and 1408 are leap years, and 1404 through 1407 are not.
         */
        private fun isJalaliLeapYear(year: Int) = (25 * year + 11) % 33 < 8

        @JvmStatic
        fun daysInMonth(year: Int, month: Int) =
            if (month <= 6) 31 else if (month < 12 || isJalaliLeapYear(year)) 30 else 29

        /** Days since 1970-01-01 of a Jalali date; (8y + 21) / 33 counts the leap years before y. */
        private fun jalaliEpochDay(year: Int, month: Int, day: Int): Long =
            JALALI_EPOCH + 365L * (year - 1) + (8 * year + 21) / 33 +
                    (if (month <= 7) 31 * (month - 1) else 186 + 30 * (month - 7)) + day - 1

        /** Returns {year, month 1..12, day}. */
        @JvmStatic
        fun jalaliToGregorian(year: Int, month: Int, day: Int): IntArray {
            val c = GregorianCalendar(UTC)
            c.timeInMillis = jalaliEpochDay(year, month, day) * DAY_MS
            return intArrayOf(c.get(YEAR), c.get(MONTH) + 1, c.get(DAY_OF_MONTH))
        }

        /** Takes month 1..12 and returns the Jalali {year, month 1..12, day}. */
        @JvmStatic
        fun gregorianToJalali(year: Int, month: Int, day: Int): IntArray {
            val c = GregorianCalendar(UTC)
            c.clear()
            c.set(year, month - 1, day)
            val days = c.timeInMillis / DAY_MS
            var jy = ((days - JALALI_EPOCH) / 365.2422).toInt() + 1
            while (jalaliEpochDay(jy + 1, 1, 1) <= days) jy++
            while (jalaliEpochDay(jy, 1, 1) > days) jy--
            val dayOfYear = (days - jalaliEpochDay(jy, 1, 1)).toInt()
            return if (dayOfYear < 186) intArrayOf(jy, dayOfYear / 31 + 1, dayOfYear % 31 + 1)
            else intArrayOf(jy, (dayOfYear - 186) / 30 + 7, (dayOfYear - 186) % 30 + 1)
        }
    }
}
