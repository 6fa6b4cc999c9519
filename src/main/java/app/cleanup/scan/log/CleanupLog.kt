package app.cleanup.scan.log

import app.logging.core.api.impl.factory.ErrorLogger
import codec.strings.StringDecoder

object CleanupLog {
    val logger = ErrorLogger.create(StringDecoder.decode(byteArrayOf(), 252))

    fun log(packageName: String, log: String) {
        logger.log("$packageName $log")
    }
}
