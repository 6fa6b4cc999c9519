/*
 * Sends analytics events to EventTracker, either through TextBuilder map building and dispatch or
 * through direct onEvent calls.
 */
package app.tracking.report

import android.content.Context
import app.cache.probe.EventTracker
import app.base.di.AppComponentHolder
import codec.strings.TextBuilder
import codec.strings.StringDecoder

object EventReporter {
    private fun getContext(): Context {
        return AppComponentHolder.baseAppComponent.context()
    }

    /**
     * Builds a map from the event, stores the event again under a decoded key, then hands the map
     * and EventTracker to TextBuilder's dispatch; a null event is allowed.
     */
    fun track(event: String?) {
        val map = TextBuilder.createMap(byteArrayOf(), 169, event)
        map.put(StringDecoder.decode(byteArrayOf(), 134), event)
        TextBuilder.dispatch(byteArrayOf(), 120, EventTracker, map)
    }

    /** Reports [event] with one [value], kept under the event's own name. */
    fun report(event: String, value: String) = EventTracker.onEvent(event, mapOf(event to value))

    /** Reports [event] with its [params]. */
    fun report(event: String, params: Map<String, Any?>) = EventTracker.onEvent(event, params)
}
