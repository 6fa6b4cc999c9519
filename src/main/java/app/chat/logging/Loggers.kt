package app.chat.logging

import sdk.logging.ErrorLogger

/** The news module's log. */
object Loggers {
    private val store = ErrorLogger.create("News")

    @JvmStatic
    fun getStore(): ErrorLogger.Logger = store
}
