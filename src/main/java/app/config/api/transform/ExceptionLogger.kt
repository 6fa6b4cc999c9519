/*
 * Error handler that prints the throwable's stack trace and logs a decoded tag paired with Unit's
 * string form.
 */
package app.config.api.transform

import sdk.logging.ErrorLogger
import codec.strings.StringDecoder

class ExceptionLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val tag = StringDecoder.decode(byteArrayOf(), 247)
        e.printStackTrace()
        ErrorLogger.log(tag, Unit.toString())
    }

}
