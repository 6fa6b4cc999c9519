/*
 * Writes tagged messages to one shared ErrorLogger.
 */
package app.logging

import sdk.logging.ErrorLogger
import codec.strings.StringDecoder

object Log2 {

    @JvmField
    val logger = ErrorLogger.create(StringDecoder.decode(byteArrayOf(), 21))

    @JvmStatic
    fun log(tag: String, message: String) {
        // The tag and message are joined by a single space.
        val logMessage = "$tag $message"
        logger.log(logMessage)
    }
}
