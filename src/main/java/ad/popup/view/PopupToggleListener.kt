/*
 * Toggles the popup from an icon. A click while the popup is showing dismisses it; otherwise the
 * popup is shown anchored to the icon and the icon is disabled. Each branch logs its own message
 * before it acts.
 */
package ad.popup.view

import android.view.View
import android.widget.ImageView
import com.tz.gg.zz.lock.v.popup.EasyPopup
import ad.popup.PopupLog

class PopupToggleListener(
    val popup: EasyPopup,
    val icon: ImageView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (popup.isShowing) {
            val logger = PopupLog.obf()
            // Undo the chained XOR encoding of the message
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 10).toByte()
            logger.loge(String(bytes, Charsets.UTF_8))
            popup.dismiss()
        } else {
            val logger = PopupLog.obf()
            // Undo the chained XOR encoding of the message
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 5).toByte()
            logger.loge(String(bytes, Charsets.UTF_8))
            popup.showAtAnchorView(icon, 2, 0)
            // A disabled view gets no click callbacks, so the popup cannot be opened again from
            // the icon until something such as DismissEnableListener re-enables it.
            icon.isEnabled = false
        }
    }
}
