/*
 * Converts a java.util.Date into solar-calendar text. Each public formatter builds a private
 * SolarCalendar, whose init runs the conversion once and leaves year, month and day in its fields.
 * The formatter then joins those numbers into a string. The conversion reads the Date's deprecated
 * year, month and date getters, which follow the default time zone. getJustDay first parses a
 * y-M-d string into such a Date.
 */
package ir.talrolor.ostaadapp.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object JalaliCalendar {
    /**
     * Indexed by solar month minus one, so index 0 holds the first month.
     */
    val jalaliMonthNames = arrayOf(
        "فروردین",
        "اردیبهشت",
        "خرداد",
        "تیر",
        "مرداد",
        "شهریور",
        "مهر",
        "آبان",
        "آذر",
        "دی",
        "بهمن",
        "اسفند"
    )

    @JvmStatic fun getDate(time: Long): String{
        return getDate(Date(time))
    }

    @JvmStatic fun getDate(date: Date): String{
        val calendar = SolarCalendar(date)
        return "${calendar.year}/${calendar.month}/${calendar.date}"
    }

    @JvmStatic fun getDayMonth(date: Date): String{
        val calendar = SolarCalendar(date)
        return "${calendar.date} ${jalaliMonthNames[calendar.month - 1]}"
    }

    @JvmStatic fun getDateTime(date: Date): String{
        val calendar = SolarCalendar(date)
        return "${calendar.year}/${calendar.month}/${calendar.date}  ${getTime(date)}"
    }

    /**
     * Pads hours and minutes below 10 with a leading zero, so 9:05 becomes 09:05.
     */
    fun getTime(d: Date): String {
        val hours = if (d.hours >= 10) {
            "${d.hours}"
        } else {
            "0${d.hours}"
        }
        val minutes = if (d.minutes >= 10) {
            "${d.minutes}"
        } else {
            "0${d.minutes}"
        }
        return "$hours:$minutes"
    }

    @Throws(ParseException::class)
    @JvmStatic fun getJustDay(strdate: String?): String{
        // SimpleDateFormat throws ParseException on text that doesn't match the pattern, and this
        // method passes it on.
        val date: Date = SimpleDateFormat("y-M-d").parse(strdate)
        val d = SolarCalendar(date)
        return "${d.month}/${d.date}"
    }

    private class SolarCalendar(d: Date) {

        var date: Int = 0
        var month: Int = 0
        var year: Int = 0

        init {
            calcSolarCalendar(d)
        }

        private fun calcSolarCalendar(d: Date) {
            var sd: Int
            val sm: Int
            val sy: Int
            val gy: Int = d.year + 1900
            val gm: Int = d.month + 1
            val gd: Int = d.date

            // days before each month in a common year and in a leap year
            val daysBefore = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
            val daysBeforeLeap = intArrayOf(0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335)

            val dayOfYear: Int
            // last day of the Gregorian year before the solar new year
            val newYearDay: Int
            // shift for days that still belong to the previous solar year
            val beforeShift: Int

            if (gy % 4 != 0) {
                dayOfYear = daysBefore[gm - 1] + gd
                newYearDay = 79
                beforeShift = if (gy > 1996 && gy % 4 == 1) 11 else 10
            } else {
                dayOfYear = daysBeforeLeap[gm - 1] + gd
                newYearDay = if (gy < 1996) 80 else 79
                beforeShift = 10
            }

            // Days past newYearDay are counted from the solar new year: the first 186 fall in six
            // 31-day months, and later ones fall in 30-day months. For 21 March 2021, dayOfYear is
            // 59 + 21 = 80, so sd is 1, giving month 1, day 1 and year 2021 - 621 = 1400.
            sy = if (dayOfYear > newYearDay) {
                sd = dayOfYear - newYearDay
                if (sd > 186) {
                    sd -= 186
                    if (sd % 30 == 0) {
                        sm = sd / 30 + 6
                        sd = 30
                    } else {
                        sm = sd / 30 + 7
                        sd = sd % 30
                    }
                } else {
                    // An exact multiple of 31 is the last day of the previous month, not day 0 of
                    // the next.
                    if (sd % 31 == 0) {
                        sm = sd / 31
                        sd = 31
                    } else {
                        sm = sd / 31 + 1
                        sd = sd % 31
                    }
                }
                gy - 621
            } else {
                // Earlier days belong to months 10 to 12 of the previous solar year. For 1 January
                // 2021, beforeShift is 11, so sd is 12, giving month 10, day 12 and year 1399.
                sd = dayOfYear + beforeShift
                if (sd % 30 == 0) {
                    sm = 9 + sd / 30
                    sd = 30
                } else {
                    sm = 10 + sd / 30
                    sd = sd % 30
                }
                gy - 622
            }

            date = sd
            month = sm
            year = sy
        }
    }
}
