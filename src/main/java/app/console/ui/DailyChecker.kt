/*
 * Decides whether the stored last time in ConsolePrefs falls on today's calendar day. The answer
 * is kept in an ExpiringValue built with a three-hour span of 10,800,000 ms. isFirstToday
 * recomputes only when that value reads null.
 */
package app.console.ui

import java.util.Calendar
import java.util.concurrent.TimeUnit
import app.base.lib.core.util.cache.ExpiringValue
import sdk.logging.ErrorLogger as Logger
import app.console.prefs.ConsolePrefs
import codec.strings.StringDecoder as TextDecoder

object DailyChecker {

    val cachedFirstToday = ExpiringValue<Boolean>(TimeUnit.HOURS.toMillis(3))

    fun isFirstToday(): Boolean {

        return if (cachedFirstToday.get() == null) {

            val cvarLong: Long = ConsolePrefs.getInstance().getLastTime()
            val cvar2Long: Long = System.currentTimeMillis()

            var daysSinceOpen = 0

            // A stored time under 1000 ms, or one not before now, counts as 0 days, so the result
            // is true.
            if (cvarLong >= 1000 && cvar2Long > cvarLong) {
                // 只有在 cvarLong 是合理的值时，才计算
                val cal1: Calendar = Calendar.getInstance()
                val cal2: Calendar = Calendar.getInstance()
                cal1.setTimeInMillis(cvarLong)
                cal2.setTimeInMillis(cvar2Long)
                val dayOfYear1: Int = cal1.get(Calendar.DAY_OF_YEAR)
                val dayOfYear2: Int = cal2.get(Calendar.DAY_OF_YEAR)
                if (cal1.get(Calendar.YEAR) != cal2.get(Calendar.YEAR)) {
                    // Any change of year counts as 365 days, whatever the real gap. For example,
                    // Dec 31 to Jan 1 gives 365, so the result is false.
                    daysSinceOpen = 365

                } else if (dayOfYear1 != dayOfYear2) {
                    // 计算天数差
                    val daysDiff: Int = Math.abs(dayOfYear2 - dayOfYear1)
                    daysSinceOpen = daysDiff

                } else {
                    daysSinceOpen = 0
                }

                Logger.log(TextDecoder.decode(kotlin.ByteArray(0), 234) + daysSinceOpen)
                if (daysSinceOpen <= 0) {
                    daysSinceOpen = 0
                }
            } else {

                daysSinceOpen = 0

            }

            // The result is true only for 0 days, which means the same calendar day in the default
            // time zone, or an unusable stored time.
            val newValue = daysSinceOpen < 1
            cachedFirstToday.set(newValue)
            newValue
        } else

            cachedFirstToday.get()!!

    }
}
