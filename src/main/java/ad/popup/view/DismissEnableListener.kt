/*
 * Re-enables an image view when its popup is dismissed, after logging a message.
 */
package ad.popup.view

import android.widget.ImageView
import android.widget.PopupWindow
import ad.popup.PopupLog

class DismissEnableListener(val imageView: ImageView) :
    PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val logger = PopupLog.obf()
        // Undo the chained XOR encoding of the message
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (105 xor bytes[0].toInt()).toByte()
        logger.loge(String(bytes, Charsets.UTF_8))
        // The enable is posted with a 200 ms delay, so the view stays disabled until that runnable
        // runs; this undoes the disable done in PopupToggleListener.
        imageView.postDelayed({ imageView.isEnabled = true }, 200)
    }
}
