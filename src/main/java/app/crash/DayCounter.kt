package app.crash

import codec.strings.StringDecoder as TextDecoder
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import codec.strings.StringDecoder

object DayCounter {

    init {
        // Decoded on load; the results are not used.
        StringDecoder.decode(byteArrayOf(), 96)
        TextDecoder.decode(byteArrayOf(), 252)
        StringDecoder.decode(byteArrayOf(), 53)
        TextDecoder.decode(byteArrayOf(), 215)
        TextDecoder.decode(byteArrayOf(), 66)
        TextDecoder.decode(byteArrayOf(), 37)
    }

    /**
     * Calculate the number of calendar days between [timestamp] and now,
     * in whichever direction.
     */
    fun daysUntil(timestamp: Long): Int {
        var ts1 = timestamp
        var ts2 = Date().time

        // swap if inverted
        if (ts1 >= ts2) {
            val tmp = ts2; ts2 = ts1; ts1 = tmp
        }

        val startCal = Calendar.getInstance()
        val endCal = Calendar.getInstance()
        startCal.timeInMillis = ts1
        endCal.timeInMillis = ts2

        val year1 = startCal.get(Calendar.YEAR)
        val year2 = endCal.get(Calendar.YEAR)

        if (year2 <= year1) {
            // same year: just day-of-year difference
            return endCal.get(Calendar.DAY_OF_YEAR) - startCal.get(Calendar.DAY_OF_YEAR)
        }

        val day1 = startCal.get(Calendar.DAY_OF_YEAR)
        val day2 = endCal.get(Calendar.DAY_OF_YEAR)
        var dayCount = 0

        for (y in year1..year2) {
            dayCount += when {
                y == year1 -> {
                    // remaining days in start year
                    if (GregorianCalendar().isLeapYear(year1)) 366 - day1 else 365 - day1
                }
                y == year2 -> day2
                else -> {
                    // full year
                    if (GregorianCalendar().isLeapYear(y)) 366 else 365
                }
            }
        }
        return dayCount
    }
}
