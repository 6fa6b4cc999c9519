/*
 * Wires the close item in the popup content. A tap logs a message, dismisses the popup and opens a
 * confirmation dialog. The dialog's positive button goes to ExitDialogClickListener, which
 * finishes the host activity, and its negative button goes to NoOpClickListener.
 */
package ad.popup.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.tz.gg.zz.lock.v.popup.EasyPopup
import ad.popup.PopupLog
import app.chat.sync.R
import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder

class PopupContentInitializer(val fragment: EmptyScreenFragment) : EasyPopup.OnViewListener {
    override fun initViews(
        contentView: View, popup: EasyPopup) {
        contentView.findViewById<View>(R.id.pw_item_close_cardscreen).let {
            it.setOnClickListener {
                val logger = PopupLog.obf()
                // Undo the chained XOR encoding of the message
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (51 xor bytes[0].toInt()).toByte()
                logger.loge(String(bytes, Charsets.UTF_8))
                // The popup closes before the dialog is built, so the two are never shown
                // together.
                popup.dismiss()
                // The title, message and both button labels each come from decode with their own
                // number argument. requireContext throws if the fragment is no longer attached
                // when the tap arrives.
                AlertDialog.Builder(fragment.requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert).setTitle(
                    TextDecoder.decode(byteArrayOf(), 251)).setMessage(
                    TextDecoder.decode(byteArrayOf(), 143)).setPositiveButton(StringDecoder.decode(byteArrayOf(), 89),
                    ExitDialogClickListener(fragment)).setNegativeButton(
                    StringDecoder.decode(byteArrayOf(), 113),
                    NoOpClickListener
                ).create()
                    .show()
            }
        }
    }
}
