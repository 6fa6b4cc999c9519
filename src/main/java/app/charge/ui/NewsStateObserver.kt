/*
 * Watches NewsState updates and acts only when the state's ordinal is 2: it decodes an event name
 * and dispatches it to EventTracker with parameters from the activity, logs a second decoded
 * message, then posts FragmentReplaceRunnable so the activity's content becomes an empty screen.
 * Null values and all other states are ignored.
 */
package app.charge.ui

import androidx.lifecycle.Observer
import app.cache.probe.EventTracker
import app.core.ui.widget.util.post.UiPoster
import base.ext.screen.HostActivity
import com.tz.gg.zz.lock.empty.NewsState

class NewsStateObserver<T>(private val activity: HostActivity) : Observer<NewsState?> {
    override fun onChanged(value: NewsState?) {
        // Comparing the ordinal ties this check to the declaration order of NewsState constants;
        // reordering them changes which state triggers the switch.
        if (value != null && value.ordinal == 2) {
            val tracker = EventTracker.instance
            // Each byte is XOR-chained to its predecessor; the first one uses a fixed key
            val eventBytes = byteArrayOf()
            for (i in 17 downTo 1) {
                eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
            }
            eventBytes[0] = (eventBytes[0].toInt() xor 53).toByte()
            val eventName = String(eventBytes, Charsets.UTF_8)
            tracker.dispatchEvent(eventName, activity.getEventParams(237))
            val messageBytes = byteArrayOf()
            for (i in 18 downTo 1) {
                messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
            }
            messageBytes[0] = (messageBytes[0].toInt() xor 79).toByte()
            tracker.logMessage(String(messageBytes, Charsets.UTF_8))
            UiPoster.from(activity).post(FragmentReplaceRunnable(activity))
        }
    }
}
