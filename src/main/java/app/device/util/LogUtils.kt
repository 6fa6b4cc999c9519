/*
 * Wraps one ErrorLogger, created once when the object loads, and prefixes each info or warning
 * message with its tag.
 */
package app.device.util

import codec.strings.StringDecoder
import sdk.logging.ErrorLogger

object LogUtils {

    val logger =
        ErrorLogger.create(StringDecoder.decode(byteArrayOf(), 215))

    fun logInfo(tag: String, message: String) {
        logger.info("$tag $message")
    }

    fun logWarning(tag: String, message: String) {
        logger.warn("$tag $message")
    }
}
