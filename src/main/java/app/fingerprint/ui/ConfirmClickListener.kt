/*
 * Handles a confirm tap by reporting acceptance with code 2 to the fragment's callback, then
 * sending a tracking event with the view model's params plus one added entry.
 */
package app.fingerprint.ui

import android.view.View
import app.cache.probe.EventTracker
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder

/**
 * Notifies the callback with code 2 and reports the click event.
 */
internal class ConfirmClickListener(val fragment: SceneFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.callback?.accept(fragment, true, 2)
        // Cleared so later taps no longer reach the callback.
        fragment.callback = null
        // Copied so the added entry leaves the view model's map unchanged.
        val params = fragment.viewModel.params.toMutableMap()
        params[StringDecoder.decode(byteArrayOf(), 69)] = ByteDecoder.decode(byteArrayOf(), 16)
        // decodes the event name in place
        val bs = byteArrayOf()
        // Runs from the end so each byte is XORed with a neighbour not yet changed.
        for (i1 in 16 downTo 1) {
            bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
        }
        bs[0] = (94 xor bs[0].toInt()).toByte()
        EventTracker.dispatchEvent(String(bs, Charsets.UTF_8), params)
    }
}
