/*
 * Handles a tap on the scene's action button. It copies the view model's event parameters, adds
 * one entry and sends an event through EventTracker. It then reports true to the fragment's
 * pending callback and clears that callback.
 */
package app.ui.scenes.pre

import android.view.View
import app.cache.probe.EventTracker
import codec.strings.StringDecoder as StringCodec

class DismissClickListener(private val fragment: ScenesFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // toMutableMap builds a new map, so the entry added below does not touch the map that
        // eventParams returned.
        val map = fragment.viewModel.eventParams().toMutableMap()
        map[StringCodec.decode(byteArrayOf(), 43)] = StringCodec.decode(byteArrayOf(), 205)
        // 从末尾向前逐字节与前一字节异或，首字节再与固定值异或
        val bytes = byteArrayOf()
        var index = 16
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        bytes[0] = (bytes[0].toInt() xor 94).toByte()
        EventTracker.dispatchEvent(String(bytes, Charsets.UTF_8), map)
        fragment.pendingCallback?.call(fragment, true)
        // Nulling the callback after calling it means a later tap cannot call it again.
        fragment.pendingCallback = null
    }
}
