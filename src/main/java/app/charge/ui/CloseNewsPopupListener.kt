/*
 * Fills in the popup's close-news item and, on tap, logs a decoded event string to the ad
 * preference store, dismisses the popup and shows a light alert dialog. The positive button hands
 * off to FinishActivityListener, which ends the hosting charge activity, while the negative button
 * uses NoOpDialogListener, so cancelling only closes the dialog. Button text colours are applied
 * after show(), once AlertDialog has built its button views.
 */
package app.charge.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ad.storage.AdPrefs
import app.chat.sync.R
import codec.strings.StringDecoder as KeyedStringDecoder
import com.tz.gg.zz.lock.v.popup.EasyPopup
import codec.strings.StringDecoder as ByteStringDecoder

class CloseNewsPopupListener(
    private val owner: ChargeFragment
) : EasyPopup.OnViewListener {
    override fun initViews(view: View, popup: EasyPopup) {
        val closeNewsBtn: TextView = view.findViewById(R.id.pw_item_close_news)
        closeNewsBtn.text = KeyedStringDecoder.decode(byteArrayOf(), 152)
        closeNewsBtn.setOnClickListener {
            val store = AdPrefs.instance.store
            // Each byte is XOR-chained to its predecessor; the first one uses a fixed key
            val bytes = byteArrayOf()
            // The loop runs backward so each byte is XORed with its predecessor while that
            // predecessor still holds its encoded value; byte 0 is handled separately below.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 241).toByte()
            store.log(String(bytes, Charsets.UTF_8))
            popup.dismiss()
            val dialog = AlertDialog.Builder(
                owner.requireContext(),
                R.style.Theme_AppCompat_Light_Dialog_Alert
            ).setTitle(ByteStringDecoder.decode(byteArrayOf(), 145))
                .setMessage(KeyedStringDecoder.decode(byteArrayOf(), 189))
                .setPositiveButton(ByteStringDecoder.decode(byteArrayOf(), 10), FinishActivityListener(owner))
                .setNegativeButton(KeyedStringDecoder.decode(byteArrayOf(), 232), NoOpDialogListener)
                .create()
            dialog.show()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(Color.BLACK)
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(Color.BLACK)
        }
    }
}
