package app.ad.storage

import sdk.logging.ErrorLogger

/** The ad and feed modules' log: one logger, reached under the several names its callers use. */
object AdPrefs {

    @JvmStatic
    val instance: AdPrefs
        get() = this

    @JvmField
    val store = Log(ErrorLogger.create("AdPrefs"))

    @JvmStatic
    val counters: Log get() = store

    fun logger(): Log = store

    @JvmStatic
    fun getStore(): Log = store

    @JvmStatic
    fun getDefaultStore(): Log = store

    class Log(private val logger: ErrorLogger.Logger) {
        fun log(message: String) = logger.info(message)

        fun record(message: String) = logger.info(message)

        fun debug(message: String) = logger.debug(message)

        fun warn(message: String) = logger.warn(message)

        fun error(throwable: Throwable, message: String) = logger.error(message, throwable)
    }
}
