package app.storage

import android.content.Context
import app.analytics.event.report.EventReporter
import app.base.di.AppComponentHolder
import app.text.concat.support.ConcatHelper
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder as TextDecoder

object EventTracker {

    private val context: Context
        get() = AppComponentHolder.baseAppComponent.appContext()

    fun trackEvent(eventName: String) {
        val params = ConcatHelper.newEventParams(byteArrayOf(), 138, eventName)
        params.put(ByteDecoder.decode(byteArrayOf(), 83), eventName)
        EventReporter.report(TextDecoder.decode(byteArrayOf(), 28), params)
        params.clear()
    }

    fun trackEventDirect(eventName: String) {
        val params = ConcatHelper.newEventParams(byteArrayOf(), 185, eventName)
        params.put(ByteDecoder.decode(byteArrayOf(), 191), eventName)

        val tracker = EventReporter
        ConcatHelper.reportDecoded(byteArrayOf(), 96, tracker, params)
    }
}
