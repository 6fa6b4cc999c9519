package app.device.util

import codec.strings.StringDecoder
import app.lib.logging.core.api.factory.ErrorLogger

object LogUtils {

    private val logger =
        ErrorLogger.create(StringDecoder.decode(byteArrayOf(), 215))

    fun logInfo(tag: String, message: String) {
        logger.info("$tag $message")
    }

    fun logWarning(tag: String, message: String) {
        logger.warn("$tag $message")
    }
}
