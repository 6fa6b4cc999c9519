package sdk.logging

import android.util.Log

/** The program's logger: one [Logger] a tag, writing to the Android log. */
object ErrorLogger {

    @JvmStatic
    fun create(tag: String): Logger = Logger(tag)

    class Logger(private val tag: String) {
        fun debug(message: String) {
            Log.d(tag, message)
        }

        fun info(message: String) {
            Log.i(tag, message)
        }

        fun warn(message: String) {
            Log.w(tag, message)
        }

        fun error(message: String, throwable: Throwable? = null) {
            Log.e(tag, message, throwable)
        }
    }
}
