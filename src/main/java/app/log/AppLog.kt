/*
 * Forwards debug, info and warning messages to one shared ErrorLogger, joining the tag and the
 * message with a single space.
 */
package app.log

import sdk.logging.ErrorLogger
import codec.strings.StringDecoder

object AppLog {
    private val logger = ErrorLogger.create(StringDecoder.decode(byteArrayOf(), 219))


    fun logDebug(tag: String, msg: String) {
        logger.debug("$tag $msg")
    }

    fun logInfo(tag: String, msg: String) {
        logger.info("$tag $msg")
    }

    fun logWarn(tag: String, msg: String) {
        logger.warn("$tag $msg")
    }
}
