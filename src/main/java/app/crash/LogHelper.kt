/*
 * Sends labelled messages through one shared ErrorLogger logger, joining label and message with a
 * space; log and d forward to logDebug, and logWarning writes at warn level.
 */
package app.crash

import sdk.logging.ErrorLogger
import codec.strings.StringDecoder

class LogHelper {

    companion object {

        @JvmField
        val nullInstance: LogHelper? = null

        /**
         * Created once with the companion, so all calls share it.
         */
        @JvmField
        val logger: ErrorLogger.Logger = ErrorLogger.create(StringDecoder.decode(byteArrayOf(), 67))

        @JvmStatic
        fun logDebug(label: String, message: String) {
            logger.debug("$label $message")
        }

        @JvmStatic
        fun log(label: String, message: String) = logDebug(label, message)

        @JvmStatic
        fun d(label: String, message: String) = logDebug(label, message)

        @JvmStatic
        fun logWarning(label: String, message: String) {
            logger.warn("$label $message")
        }
    }
}
