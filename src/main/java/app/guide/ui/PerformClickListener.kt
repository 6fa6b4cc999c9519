/*
 * Guide click handler for the first step: it records the click time, forwards the click to the
 * highlighted view through performClick, then logs an event.
 */
package app.guide.ui

import android.view.View
import app.cache.probe.EventTracker
import app.settings.store.MmkvStore
import codec.strings.StringDecoder

class PerformClickListener(val owner: FirstGuideBuilder) : View.OnClickListener {
    override fun onClick(view: View?) {
        MmkvStore.getInstance().saveLong(System.currentTimeMillis())
        owner.host.view.performClick()
        EventTracker.onEvent(StringDecoder.decode(byteArrayOf(), 69))
    }
}
