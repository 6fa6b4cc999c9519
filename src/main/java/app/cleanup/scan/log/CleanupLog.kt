/*
 * Writes cleanup messages through one ErrorLogger, each prefixed by a package name and a space.
 */
package app.cleanup.scan.log

import sdk.logging.ErrorLogger
import codec.strings.StringDecoder

object CleanupLog {
    val logger = ErrorLogger.create(StringDecoder.decode(byteArrayOf(), 252))

    fun log(packageName: String, log: String) {
        logger.log("$packageName $log")
    }
}
