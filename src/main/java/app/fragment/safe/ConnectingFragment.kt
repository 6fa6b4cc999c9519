/*
 * Reacts to listener callbacks. Showing or hiding a slot sends a tracking event. Attaching a push
 * message asks SafeFragmentHelper to open a dialog in the current activity, and detaching one
 * sends a report through the same helper. The other callbacks do nothing.
 */
package app.fragment.safe

import ad.slot.info.AdSlotInfo
import android.content.Context
import app.cache.probe.EventTracker
import app.parcel.model.LifecycleListener
import app.parcel.model.PushMessage
import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder

internal class ConnectingFragment : LifecycleListener {
    override fun onShow(context: Context, slotInfo: AdSlotInfo) {
        // XOR-chain decoding of an embedded string
        val bytes = byteArrayOf()
        for (index in bytes.size - 1 downTo 1) {
            // The loop runs from the end down so that each step XORs with a previous byte that is
            // still unmodified; byte 0 is then XORed with a fixed key.
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (192 xor bytes[0].toInt()).toByte()
        EventTracker.track(String(bytes, Charsets.UTF_8))
    }

    override fun onHide(context: Context, slotInfo: AdSlotInfo) {
        // XOR-chain decoding of an embedded string
        val bytes = byteArrayOf()
        for (index in 11 downTo 1) {
            // This uses the same scheme as onShow, but over the fixed index range 11 down to 1 and
            // with a different key for byte 0.
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (195 xor bytes[0].toInt()).toByte()
        EventTracker.track(String(bytes, Charsets.UTF_8))
    }

    override fun onAttach(context: Context, message: PushMessage) {
        SafeFragmentHelper.showInFragment(context)
    }

    override fun onDetach(context: Context, message: PushMessage) {
        // The decoded text is passed as the report's action value.
        SafeFragmentHelper.sendReport(message, StringDecoder.decode(byteArrayOf(), 60))
    }

    override fun onRefresh(context: Context, slotInfo: AdSlotInfo) {

    }

    override fun onPause() {

    }

    override fun onVisibilityChanged(visible: Boolean) {

    }

    override fun onCreate() {

    }

    override fun onDestroy() {

    }

    override fun onResume() {

    }
}
