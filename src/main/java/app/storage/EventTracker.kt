/*
 * Reports named events: each method builds a parameter map seeded with the event name, adds the
 * name again under a decoded key, and then hands the map either straight to the reporter or to a
 * dispatch helper.
 */
package app.storage

import android.content.Context
import app.cache.probe.EventTracker as EventReporter
import app.base.di.AppComponentHolder
import codec.strings.TextBuilder as ConcatHelper
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder as TextDecoder

object EventTracker {

    private val context: Context
        get() = AppComponentHolder.baseAppComponent.appContext()

    fun trackEvent(eventName: String) {
        val params = ConcatHelper.newEventParams(byteArrayOf(), 138, eventName)
        params.put(ByteDecoder.decode(byteArrayOf(), 83), eventName)
        EventReporter.onEvent(TextDecoder.decode(byteArrayOf(), 28), params)
        // Unlike trackEventDirect, this path clears the map once onEvent returns.
        params.clear()
    }

    fun trackEventDirect(eventName: String) {
        val params = ConcatHelper.newEventParams(byteArrayOf(), 185, eventName)
        params.put(ByteDecoder.decode(byteArrayOf(), 191), eventName)

        val tracker = EventReporter
        ConcatHelper.dispatch(byteArrayOf(), 96, tracker, params)
    }
}
