/*
 * Stateless guide click handler that only logs an event; the first step pairs it with
 * PerformClickListener.
 */
package app.guide.ui

import android.view.View
import app.cache.probe.EventTracker
import codec.strings.StringDecoder as StringCipher

object StatsClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        EventTracker.onEvent(StringCipher.decode(byteArrayOf(), 200))
    }
}
