/*
 * Click handler for the first step's clickable component: it records the current time in the
 * store, dismisses the host's guide, then logs an event.
 */
package app.guide.ui

import android.view.View
import app.cache.probe.EventTracker
import app.settings.store.MmkvStore
import codec.strings.StringDecoder

class GuideDismissClickListener(val owner: FirstGuideBuilder) : View.OnClickListener {
    override fun onClick(view: View?) {
        MmkvStore.getInstance().saveLong(System.currentTimeMillis())
        owner.host.guide.guide?.dismiss()
        EventTracker.onEvent(StringDecoder.decode(byteArrayOf(), 78))
    }
}
