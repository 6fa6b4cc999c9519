/*
 * Toggles the anchored popup from the toggle icon: when the popup is hidden, it logs one decoded
 * event, shows the popup at the icon and disables the icon; when showing, it logs a different
 * event and dismisses it. The icon stays disabled until something re-enables it, as
 * PopupDismissListener does 200 ms after a dismissal.
 */
package app.charge.ui

import android.view.View
import android.widget.ImageView
import app.ad.storage.AdPrefs
import com.tz.gg.zz.lock.v.popup.EasyPopup

class ToggleClickListener(
    private val popup: EasyPopup,
    private val toggleView: ImageView
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!popup.isShowing) {
            val store = AdPrefs.instance.store
            // Each byte is XOR-chained to its predecessor; the first one uses a fixed key
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 56).toByte()
            store.log(String(bytes, Charsets.UTF_8))
            popup.showAtAnchorView(toggleView, 2, 0)
            toggleView.isEnabled = false
        } else {
            val store = AdPrefs.instance.store
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 76).toByte()
            store.log(String(bytes, Charsets.UTF_8))
            popup.dismiss()
        }
    }
}
