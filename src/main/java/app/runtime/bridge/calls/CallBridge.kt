package app.runtime.bridge.calls

import app.cache.probe.EventTracker

/**
 * Event calls whose names the string hook hides: the bytes name the event or key and pass as they stand
 * (no key is applied).
 */
object CallBridge {

    @JvmStatic
    fun newMap(name: ByteArray, index: Int, value: String?): MutableMap<String, Any?> =
        hashMapOf(String(name, Charsets.UTF_8) to value)

    @JvmStatic
    fun dispatch(name: ByteArray, index: Int, tracker: EventTracker, params: Map<String, Any?>) {
        tracker.dispatchEvent(String(name, Charsets.UTF_8), params)
    }
}
