/*
 * Each public method fills a parameter map with the given tag and action and hands it to the
 * shared EventTracker instance. The map comes from a helper that is given the action, or the tag
 * in sendSimpleEvent. The keys and event names come from helper calls with fixed numeric
 * arguments. sendEvent passes the tracker and map to a further helper, while the other four call
 * dispatchEvent and then clear the map.
 */
package analytics

import android.content.Context
import app.cache.probe.EventTracker
import app.base.di.AppComponentHolder

/**
 * Builds tag/action parameter maps and hands them to the shared [EventTracker].
 */
object Analytics {

    /**
     * Looked up from AppComponentHolder on every read rather than stored, so it always reflects
     * the current base component.
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context

    fun sendEvent(tag: String, action: String) {
        val params = o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oOOOoo00(byteArrayOf(), 104, action)
        params.put(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 81), tag)
        params.put(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 168), action)
        val tracker = EventTracker.instance
        // Unlike the other senders, the tracker and map go through a helper rather than
        // dispatchEvent, and the map is not cleared afterwards.
        o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oo000Ooo(byteArrayOf(), 37, tracker, params)
    }

    fun sendEventAndClear(tag: String, action: String) {
        val params = o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oOOOoo00(byteArrayOf(), 68, action)
        params.put(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 67), tag)
        params.put(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 156), action)
        EventTracker.instance.dispatchEvent(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 15), params)
        // Cleared only after dispatchEvent returns, because clearing before the call would
        // dispatch an empty map.
        params.clear()
    }

    fun sendTaggedEvent(tag: String, action: String) {
        val params = o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oOOOoo00(byteArrayOf(), 190, action)
        params.put(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 216), tag)
        params.put(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 159), action)
        EventTracker.instance.dispatchEvent(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 214), params)
        params.clear()
    }

    fun sendTimedEvent(tag: String, action: String) {
        val params = o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.o00o0O0(byteArrayOf(), 127, action)
        params.put(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 94), tag)
        params.put(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 182), action)
        EventTracker.instance.dispatchEvent(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 191), params)
        params.clear()
    }

    fun sendSimpleEvent(tag: String) {
        // Here the map is built from the tag, and only the tag is added, since this sender takes
        // no action.
        val params = o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.o00o0O0(byteArrayOf(), 176, tag)
        params.put(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 99), tag)
        EventTracker.instance.dispatchEvent(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 202), params)
        params.clear()
    }

    fun sendLabeledEvent(tag: String, action: String) {
        val params = o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.o00o0O0(byteArrayOf(), 136, action)
        params.put(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 4), tag)
        params.put(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 193), action)
        EventTracker.instance.dispatchEvent(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 176), params)
        params.clear()
    }
}
