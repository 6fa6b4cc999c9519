package app.base.log

import sdk.logging.ErrorLogger

/** Error log of the news tabs. */
object Logs {
    private val logger = ErrorLogger.create("Logs")

    fun error(throwable: Throwable, message: String) = logger.logError(throwable, message)
}
