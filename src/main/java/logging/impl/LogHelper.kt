/*
 * Base for tagged loggers. Each level method passes source, a comma and message to
 * TextBuilder.concat. It sends the result to the shared AndroidLogger with the matching
 * android.util.Log priority, so output also depends on that logger's enabled flag and sink.
 * Subclasses must override tag.
 */
package logging.impl

import android.util.Log
import codec.strings.TextBuilder
import codec.strings.StringDecoder as TextDecoder

open class LogHelper {
    var delegate: String = TextDecoder.decode(byteArrayOf(), 243)

    // Subclasses supply the tag
    open val tag: String
        get() = throw NullPointerException()

    /**
     * tag is read on every call, so a subclass that keeps the base getter throws
     * NullPointerException here before anything reaches AndroidLogger.
     */
    fun info(source: String, message: String, throwable: Throwable? = null) {
        AndroidLogger.instance.log(Log.INFO, tag, TextBuilder.concat(source, ',', message), null)
    }

    fun debug(source: String, message: String, throwable: Throwable? = null) {
        AndroidLogger.instance.log(Log.DEBUG, tag, TextBuilder.concat(source, ',', message), null)
    }

    fun warn(source: String, message: String, throwable: Throwable? = null) {
        AndroidLogger.instance.log(Log.WARN, tag, TextBuilder.concat(source, ',', message), null)
    }

    fun error(source: String, message: String, throwable: Throwable? = null) {
        AndroidLogger.instance.log(Log.ERROR, tag, TextBuilder.concat(source, ',', message), null)
    }

    /**
     * Static entry points: e routes to error, and both log overloads route to debug at Log.DEBUG
     * priority.
     */
    companion object {
        @JvmStatic
        fun e(helper: LogHelper, source: String, message: String) = helper.error(source, message)

        @JvmStatic
        fun log(helper: LogHelper, source: String, message: String) = helper.debug(source, message)

        // The call shape of debug() with its defaults left out: the throwable and the mask are passed along.
        @JvmStatic
        fun log(helper: LogHelper, source: String, message: String, throwable: Throwable?, mask: Int, marker: Any?) =
            helper.debug(source, message, throwable)
    }

}
