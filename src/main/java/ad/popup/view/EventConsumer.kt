/*
 * Handles ad-load results by casting each value to AdResult and branching on the ordinal of its
 * status. Ordinal 3 records a screen event, ordinal 4 clears the host activity's ad-pending flag,
 * and every other status is ignored. The ordinals depend on the declaration order of the status
 * enum, so reordering it changes which branch runs.
 */
package ad.popup.view

import androidx.fragment.app.FragmentActivity
import app.home.menu.config.Callback2
import ad.loader.core.entity.AdResult
import base.ext.screen.HostActivity
import app.cache.probe.EventTracker

class EventConsumer<T>(
    val fragment: EmptyScreenFragment
) : Callback2<Any?> {
    override fun accept(value: Any?) {
        // A null value or any type other than AdResult makes this cast throw.
        when ((value as AdResult<*>).status.ordinal) {
            3 -> {
                val tracker = EventTracker.instance
                // decode the XOR-chained bytes
                val bytes = byteArrayOf()
                var index = 18
                while (index >= 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                    index--
                }
                bytes[0] = (bytes[0].toInt() xor 122).toByte()
                tracker.trackScreen(String(bytes, Charsets.UTF_8))
            }
            4 -> {
                // The activity is null once the fragment is detached. The type check skips both
                // that case and hosts that are not HostActivity.
                val activity: FragmentActivity? = fragment.getActivity()
                if (activity is HostActivity) {
                    activity.setAdPending(false)
                }
            }
            else -> {
            }
        }
    }
}
