/*
 * Fans analytics calls out to the registered reporters. Every named entry point funnels into
 * dispatchEvent, which logs the call at debug level. With no parameters it sends logMessage to
 * each reporter; with parameters it sends logEvent with the values turned into strings. The
 * tracker is itself an EventLogger, so code holding it as one reaches the same fan-out.
 */
package app.cache.probe

import app.navigation.EventLogger
import sdk.logging.ErrorLogger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The central event tracker: every analytics event of the program passes here and goes on to the
 * reporters that the analytics modules register.
 */
object EventTracker : EventLogger {

    @JvmStatic
    val instance: EventTracker
        get() = this

    private val logger = ErrorLogger.create("EventTracker")

    /**
     * Copy-on-write, so a reporter registered during a dispatch does not disturb the running
     * forEach; that dispatch keeps its old snapshot.
     */
    private val loggers = CopyOnWriteArrayList<EventLogger>()

    @JvmStatic
    fun registerLogger(eventLogger: EventLogger) {
        // Refusing itself keeps dispatch from looping back into this object, and the membership
        // check means a reporter registered twice still hears each event once.
        if (eventLogger !== this && eventLogger !in loggers) loggers.add(eventLogger)
    }

    @JvmStatic
    fun trackEvent(name: String) {
        dispatchEvent(name, null)
    }

    fun trackScreen(name: String) = dispatchEvent(name, null)

    @JvmStatic
    fun track(name: String) = dispatchEvent(name, null)

    @JvmStatic
    fun track(name: String, params: Map<*, *>?) = dispatchEvent(name, params)

    @JvmStatic
    fun onEvent(name: String) = dispatchEvent(name, null)

    @JvmStatic
    fun onEvent(name: String, params: Map<*, *>?) = dispatchEvent(name, params)

    @JvmStatic
    fun record(name: String) = dispatchEvent(name, null)

    @JvmStatic
    fun report(name: String) = dispatchEvent(name, null)

    @JvmStatic
    fun trackEventWithParams(name: String, params: Map<*, *>?) = dispatchEvent(name, params)

    @JvmStatic
    fun trackMessage(msg: String) = logMessage(msg)

    /** An event without parameters reaches the reporters as a message, one with them as an event. */
    @JvmStatic
    fun dispatchEvent(name: String, params: Map<*, *>?) {
        logger.debug("event $name ${params ?: emptyMap<String, Any?>()}")
        if (params == null) {
            loggers.forEach { it.logMessage(name) }
        } else {
            // Keys and values are turned into text with toString, so a null value arrives as
            // "null". For example, {1 to 2.5} reaches reporters as {"1" to "2.5"}.
            val values = params.entries.associate { (k, v) -> k.toString() to v.toString() }
            loggers.forEach { it.logEvent(name, values) }
        }
    }

    override fun logEvent(name: String, map: Map<String, String>?) {
        // A map passed here, even an empty one, goes out as an event; only a null map turns the
        // call into a message.
        dispatchEvent(name, map)
    }

    override fun logMessage(msg: String) {
        logger.info(msg)
        loggers.forEach { it.logMessage(msg) }
    }
}
