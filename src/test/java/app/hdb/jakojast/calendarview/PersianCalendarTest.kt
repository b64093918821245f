/*
 * Checks PersianCalendar's Jalali–Gregorian conversion against fixed date pairs, converting each
 * pair both ways and comparing whole [year, month, day] arrays. It then checks the length of month
 * 12 in two consecutive years.
 */
package app.hdb.jakojast.calendarview

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class PersianCalendarTest {

    /** Jalali and Gregorian dates around Nowruz, across the leap years 1399, 1403 and 1408. */
    private val pairs = listOf(
        intArrayOf(1399, 12, 30) to intArrayOf(2021, 3, 20),
        intArrayOf(1400, 1, 1) to intArrayOf(2021, 3, 21),
        intArrayOf(1403, 12, 29) to intArrayOf(2025, 3, 19),
        intArrayOf(1403, 12, 30) to intArrayOf(2025, 3, 20),
        intArrayOf(1404, 1, 1) to intArrayOf(2025, 3, 21),
        intArrayOf(1404, 12, 29) to intArrayOf(2026, 3, 20),
        intArrayOf(1405, 1, 1) to intArrayOf(2026, 3, 21),
        intArrayOf(1407, 1, 1) to intArrayOf(2028, 3, 20),
        intArrayOf(1408, 1, 1) to intArrayOf(2029, 3, 20),
        intArrayOf(1409, 1, 1) to intArrayOf(2030, 3, 21),
        intArrayOf(1403, 6, 31) to intArrayOf(2024, 9, 21),
        intArrayOf(1403, 7, 1) to intArrayOf(2024, 9, 22),
    )

    @Test
    fun convertsBothWays() {
        for ((jalali, gregorian) in pairs) {
            assertArrayEquals(gregorian, PersianCalendar.jalaliToGregorian(jalali[0], jalali[1], jalali[2]))
            assertArrayEquals(jalali, PersianCalendar.gregorianToJalali(gregorian[0], gregorian[1], gregorian[2]))
        }
        // Month 12 of 1403 has 30 days, matching the pair 1403/12/30 to 2025/3/20. In 1404 it
        // stops at 29, so 1404/12/29 is followed directly by 1405/1/1.
        assertEquals(30, PersianCalendar.daysInMonth(1403, 12))
        assertEquals(29, PersianCalendar.daysInMonth(1404, 12))
    }
}
