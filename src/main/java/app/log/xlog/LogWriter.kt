/*
 * Sends log calls to an ErrorLogger logger by level. It joins tag and message with a separator
 * chosen per level, and the logger is created on the first log call.
 */
package app.log.xlog

import sdk.logging.ErrorLogger
import logging.impl.LogSink
import codec.strings.StringDecoder
import codec.strings.StringDecoder as StringCipher

class LogWriter: LogSink {
    private val componentLazy by lazy {
        ErrorLogger.getLogger(StringDecoder.decode(byteArrayOf(), 216))
    }

    /**
     * The level numbers match android.util.Log's VERBOSE through ERROR constants.
     */
    override fun log(level: Int, tag: String, msg: String, throwable: Throwable?) {
        // 2~6 依次对应 verbose、debug、info、warn、error
        when (level) {
            2 -> target.verbose(tag + StringCipher.decode(byteArrayOf(), 162) + msg)
            3 -> target.debug(tag + StringCipher.decode(byteArrayOf(), 120) + msg)
            4 -> target.info(tag + StringCipher.decode(byteArrayOf(), 195) + msg)
            5 -> target.warn(tag + StringCipher.decode(byteArrayOf(), 122) + msg)
            // With a throwable, tag and message go to errorFormat as separate arguments instead of
            // being joined.
            6 -> if (throwable == null) {
                target.error(tag + StringDecoder.decode(byteArrayOf(), 159) + msg)
            } else {
                target.errorFormat(throwable, StringDecoder.decode(byteArrayOf(), 224), tag, msg)
            }
            else -> target.info(tag + StringCipher.decode(byteArrayOf(), 118) + msg)
        }
    }

    /**
     * Every read goes through the lazy delegate, so the first log call creates the logger.
     */
    val target: ErrorLogger.Logger
        get() = componentLazy
}
