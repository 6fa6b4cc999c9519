package app.cache.probe

import app.navigation.EventLogger
import sdk.logging.ErrorLogger

/** The central event tracker: every analytics event of the program passes here. */
object EventTracker : EventLogger {

    @JvmStatic
    val instance: EventTracker
        get() = this

    private val logger = ErrorLogger.create("EventTracker")

    @JvmStatic
    fun trackEvent(name: String) {
        dispatchEvent(name, null)
    }

    @JvmStatic
    fun dispatchEvent(name: String, params: Map<String, Any?>?) {
        logger.debug("event $name ${params ?: emptyMap<String, Any?>()}")
    }

    override fun logEvent(name: String, map: Map<String, String>?) {
        dispatchEvent(name, map)
    }

    override fun logMessage(msg: String) {
        logger.info(msg)
    }
}
