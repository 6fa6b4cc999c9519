/*
 * Counts whole days from a millisecond timestamp to now, rounding up.
 */
package app.util.format

import kotlin.math.ceil

internal class DayCounter {
    companion object {
        private const val NONE = 0

        /**
         * 给定一个时间戳，求该时间戳距离当前的天数
         * 结果不足一天按一天算，返回值为 Int；时间戳为空时返回 0
         * */
        fun daysSince(timestamp: Long?): Int = timestamp?.let {
            val gap = System.currentTimeMillis() - it
            val double = gap.toDouble() / (86400f * 1000).toDouble()
            // A 1.5 day gap gives 2; a future timestamp gives 0 or less.
            ceil(double).toInt()
        } ?: NONE
    }
}
