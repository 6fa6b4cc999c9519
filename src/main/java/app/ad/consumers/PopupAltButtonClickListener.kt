/*
 * On click, reports a tracking event, named by a decoded string, with the scene's event value,
 * then lets the scene handle the click using the host activity.
 */
package app.ad.consumers

import android.view.View
import app.cache.probe.EventTracker
import com.tz.gg.zz.popup.ui.PopupScenesFragment

class PopupAltButtonClickListener(val fragment: PopupScenesFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // XOR-chained bytes, decoded in place
        val bytes = byteArrayOf()
        // The loop walks downward so each byte is XORed with its still-encoded predecessor.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (141 xor bytes[0].toInt()).toByte()
        val subjectHook = String(bytes, Charsets.UTF_8)
        EventTracker.dispatchEvent(subjectHook, fragment.getScene().getEventValue())
        fragment.getScene().handleClick(fragment.requireActivity())
    }
}
