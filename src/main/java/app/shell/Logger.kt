/*
 * Sends info and warning messages to one logger built when the object initializes, joining the tag
 * and the message with a single space.
 */
package app.shell

import sdk.logging.ErrorLogger as LogFactory
import ooOoOo00.oo0o0O0O.oooO0oO.ooOooO

object Logger {
    @JvmField
    val logger = LogFactory.create(
        ooOooO(byteArrayOf(), 231)
    )

    @JvmStatic
    fun logInfo(tag: String, message: String) {
        logger.info("$tag $message")
    }

    @JvmStatic
    fun logWarning(tag: String, message: String) {
        logger.warn("$tag $message")
    }
}
