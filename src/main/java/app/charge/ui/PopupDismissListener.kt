package app.charge.ui

import android.widget.ImageView
import android.widget.PopupWindow
import app.ad.storage.AdPrefs

class PopupDismissListener(private val toggleView: ImageView) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val store = AdPrefs.instance.store
        // Each byte is XOR-chained to its predecessor; the first one uses a fixed key
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 0).toByte()
        store.log(String(bytes, Charsets.UTF_8))
        toggleView.postDelayed({
            toggleView.isEnabled = true
        }, 200)
    }
}
