package app.logging2

import sdk.logging.ErrorLogger

/** Debug log of a tag and a message; callers name it both as the object and through [instance]. */
object Logs {
    val instance: Logs get() = this

    fun logPair(tag: String, message: String) = ErrorLogger.debug(tag, message)
}
