/*
 * Date helpers: one checks for a day change against the current time, and one formats a date with
 * a pattern in the default locale.
 */
package app.lottery.gold

import codec.strings.StringDecoder as StringCodec
import codec.strings.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    val instance: DateUtils
        get() = this

    init {
        // 类加载时解码字符串
        StringCodec.decode(byteArrayOf(), 120)
        StringCodec.decode(byteArrayOf(), 52)
        StringDecoder.decode(byteArrayOf(), 141)
        StringDecoder.decode(byteArrayOf(), 123)
        StringCodec.decode(byteArrayOf(), 242)
    }

    /**
     * Compares only the day-of-year of the given time and of now, so day 40 against day 41 gives
     * true. A null date gives false.
     */
    fun isDifferentDay(date: Long?): Boolean {

        if (date != null) {

            val calendar1 = Calendar.getInstance()
            val calendar2 = Calendar.getInstance()

            calendar1.timeInMillis = date

            val day1 = calendar1[Calendar.DAY_OF_YEAR]
            val day2 = calendar2[Calendar.DAY_OF_YEAR]

            return day1 != day2
        }

        return false
    }

    fun formatDate(date: Date, pattern: String): String {

        // A new formatter is built on every call, and an invalid pattern makes this constructor
        // throw.
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        return format.format(date)
    }
}
