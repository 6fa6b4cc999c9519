package app.chat.logging

import sdk.logging.ErrorLogger

/** The news module's log. */
object Loggers {
    private val store = ErrorLogger.create("News")

    @JvmStatic
    fun getStore(): ErrorLogger.Logger = store

    @JvmStatic
    fun logger(): ErrorLogger.Logger = store

    fun debug(message: String) = store.debug(message)

    /** The same log, for callers that reach it through an instance. */
    @JvmStatic
    val instance: Loggers
        get() = this
}
