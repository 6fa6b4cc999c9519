/*
 * Forwards each Listener callback to every registered listener in insertion order. The listeners
 * are kept in a LinkedHashSet, so a listener added twice is called only once. Each method catches
 * an Exception thrown by any listener and reports it through ErrorLogger, with a message string
 * rebuilt from a byte array.
 */
package app.ad.storage

import sdk.logging.ErrorLogger
import java.util.LinkedHashSet

class CompositeListener : Listener {
    /**
     * Public and mutable so callers register and remove listeners directly. Changing the set while
     * a callback is iterating it makes the iteration throw ConcurrentModificationException, which
     * the surrounding catch then reports.
     */
    @JvmField
    val listeners = LinkedHashSet<Listener>()

    override fun onEnabledChanged(enabled: Boolean) {
        try {
            // A throw from one listener stops dispatch, so the listeners after it miss this event.
            listeners.forEach { it.onEnabledChanged(enabled) }
        } catch (e: Exception) {
            // Each byte is XOR-chained with the previous one, the first with a fixed key
            val bytes = byteArrayOf()
            // Walks from the last index down to 1, so each byte is combined with its predecessor
            // before that predecessor is itself changed. Index 0 is handled separately with its
            // own key.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (34 xor bytes[0].toInt()).toByte()
            ErrorLogger.report(e, String(bytes, Charsets.UTF_8))
        }
    }

    override fun onRefresh() {
        try {
            listeners.forEach { it.onRefresh() }
        } catch (e: Exception) {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (255 xor bytes[0].toInt()).toByte()
            ErrorLogger.report(e, String(bytes, Charsets.UTF_8))
        }
    }

    override fun onError(throwable: Throwable) {
        try {
            // Passes the same throwable to every listener in order. An exception raised by a
            // listener while handling it is caught and reported separately.
            listeners.forEach { it.onError(throwable) }
        } catch (e: Exception) {
            val bytes = byteArrayOf()
            for (i in 26 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (162 xor bytes[0].toInt()).toByte()
            ErrorLogger.report(e, String(bytes, Charsets.UTF_8))
        }
    }

    override fun onResume() {
        try {
            listeners.forEach { it.onResume() }
        } catch (e: Exception) {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (8 xor bytes[0].toInt()).toByte()
            ErrorLogger.report(e, String(bytes, Charsets.UTF_8))
        }
    }

    override fun onStart() {
        try {
            listeners.forEach { it.onStart() }
        } catch (e: Exception) {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (71 xor bytes[0].toInt()).toByte()
            ErrorLogger.report(e, String(bytes, Charsets.UTF_8))
        }
    }
}
