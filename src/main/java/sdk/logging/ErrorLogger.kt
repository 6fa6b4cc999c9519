/*
 * Writes to the Android log through Logger, which maps each of its methods onto one Log level. The
 * tag factories build a new Logger on every call. getInstance and the no-tag helpers share one
 * default logger instead. The tagged helpers build a throwaway Logger for each message. Printer is
 * the smaller view of Logger that some callers hold.
 */
package sdk.logging

import android.util.Log

/** The program's logger: one [Logger] a tag, writing to the Android log. */
object ErrorLogger {

    /**
     * The default logger's tag, so every helper without a tag writes under it.
     */
    private const val TAG = "ErrorLogger"

    private val default = Logger(TAG)

    /**
     * Logger holds only its tag, so two loggers made for the same tag behave the same.
     */
    @JvmStatic
    fun create(tag: String): Logger = Logger(tag)

    /** The untagged logger, for callers that log through one shared instance. */
    @JvmStatic
    fun getInstance(): Logger = default

    /**
     * Same as create.
     */
    @JvmStatic
    fun getLogger(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun createLogger(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun get(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun tag(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun withTag(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun forTag(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun tagged(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun logger(tag: String): Logger = Logger(tag)

    /**
     * Log.d level, through Logger.log.
     */
    @JvmStatic
    fun log(message: String) = default.log(message)

    /**
     * Builds a new Logger for this one message.
     */
    @JvmStatic
    fun log(tag: String, message: String) = Logger(tag).log(message)

    @JvmStatic
    fun printLog(tag: String, message: String) = Logger(tag).log(message)

    @JvmStatic
    fun debug(tag: String, message: String) = Logger(tag).debug(message)

    /**
     * Writes at debug level, not verbose.
     */
    @JvmStatic
    fun trace(message: String) = default.debug(message)

    @JvmStatic
    fun debug(message: String) = default.debug(message)

    @JvmStatic
    fun d(message: String) = default.debug(message)

    @JvmStatic
    fun info(message: String) = default.info(message)

    @JvmStatic
    fun warn(message: String) = default.warn(message)

    @JvmStatic
    fun warn(tag: String, message: String) = Logger(tag).warn(message)

    /**
     * With no throwable, Log.e writes the message alone.
     */
    @JvmStatic
    fun error(message: String) = default.error(message)

    /** A caught exception that the program goes on after: logged with its stack. */
    @JvmStatic
    fun report(throwable: Throwable, message: String) = default.error(message, throwable)

    @JvmStatic
    fun logError(throwable: Throwable, message: String) = default.error(message, throwable)

    fun logError(tag: String, message: String) = Logger(tag).error(message)

    @JvmStatic
    fun logException(throwable: Throwable, message: String) = default.error(message, throwable)

    /** The short form some callers hold a logger by. */
    interface Printer {
        fun log(message: String)
        fun d(message: String)
        fun i(message: String)
        fun w(message: String)
    }

    class Logger(private val tag: String) : Printer {
        /**
         * The only method that uses Log.v, and no ErrorLogger helper calls it.
         */
        fun verbose(message: String) {
            Log.v(tag, message)
        }

        fun debug(message: String) {
            Log.d(tag, message)
        }

        fun info(message: String) {
            Log.i(tag, message)
        }

        fun warn(message: String) {
            Log.w(tag, message)
        }

        /**
         * The throwable defaults to null, so the one-argument form writes only the message.
         */
        fun error(message: String, throwable: Throwable? = null) {
            Log.e(tag, message, throwable)
        }

        fun logException(throwable: Throwable, message: String) = error(message, throwable)

        fun logError(throwable: Throwable, message: String) = error(message, throwable)

        fun logError(message: String) = error(message)

        fun logDebug(message: String) = debug(message)

        /**
         * String.format uses the default locale. If args don't fit format, it throws before
         * anything is logged.
         */
        fun errorFormat(throwable: Throwable, format: String, vararg args: Any?) = error(String.format(format, *args), throwable)

        /**
         * The Printer log writes at debug level, while logMessage writes at info.
         */
        override fun log(message: String) = debug(message)

        fun write(message: String) = debug(message)

        override fun d(message: String) = debug(message)

        override fun i(message: String) = info(message)

        override fun w(message: String) = warn(message)

        fun e(message: String) = error(message)

        fun asD(message: String) = debug(message)

        fun asW(message: String) = warn(message)

        fun logMessage(message: String) = info(message)

        /**
         * Alias of warn, like w and asW.
         */
        fun logWarning(message: String) = warn(message)
    }
}
