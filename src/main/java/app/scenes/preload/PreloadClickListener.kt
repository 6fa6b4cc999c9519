/*
 * Handles a tap on the preload dialog's dismiss button by copying the view model's event
 * parameters, adding one entry and recording a tracking event. It then reports the scene's
 * configured dismiss result to the fragment's callback.
 */
package app.scenes.preload

import android.view.View
import app.cache.probe.EventTracker
import codec.strings.StringDecoder as StringCodec
import codec.strings.StringDecoder

class PreloadClickListener(
    val fragment: PreloadFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            // toMutableMap builds a new map, so the extra entry does not change the map the view
            // model returned.
            val params = viewModel.eventParams().toMutableMap()
            params.put(StringDecoder.decode(byteArrayOf(), 249), StringCodec.decode(byteArrayOf(), 191))

            // event name is decoded in place by chaining XOR over the bytes
            val nameBytes = byteArrayOf()
            for (index in 16 downTo 1) {
                nameBytes[index] = (nameBytes[index].toInt() xor nameBytes[index - 1].toInt()).toByte()
            }
            nameBytes[0] = (nameBytes[0].toInt() xor 94).toByte()
            EventTracker.track(String(nameBytes, Charsets.UTF_8), params)

            val ad = viewModel.scene().dialogConfig()

            val autoClick = ad.dismissResult

            // The callback is cleared after the call, so if the fragment's timer fires later it
            // finds null and reports nothing.
            onDismissCallback?.call(this@with, autoClick)
            onDismissCallback = null
        }
    }
}
