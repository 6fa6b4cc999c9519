/*
 * Opens an ad dialog inside a resumed FragmentActivity and sends keyed report events for push
 * messages. showInFragment checks the context type and lifecycle state before building an AdDialog
 * whose result goes to LogConsumer, which writes it to the debug log. sendReport packs message
 * fields into an ordered map for EventTracker. Keys, tags and identifiers are produced at run time
 * by StringDecoder or by in-place XOR loops.
 */
package app.fragment.safe

import ad.dialog.AdDialog
import ad.loader.core.entity.AdResult
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import ad.dialog.AdDialog.AdConfig
import ad.dialog.AdDialog.Companion as AdDialogFactory
import app.cache.probe.EventTracker
import app.crash.LogHelper
import app.home.menu.config.Callback2
import app.parcel.model.PushMessage
import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder

object SafeFragmentHelper {
    init {
        StringDecoder.decode(byteArrayOf(), 154)
    }

    object LogConsumer : Callback2<Any?> {
        override fun accept(result: Any?) {
            // The cast assumes that the result is always an AdResult; any other type throws
            // ClassCastException.
            val adResult: AdResult<*> = result as AdResult<*>
            val tag = TextDecoder.decode(byteArrayOf(), 127)
            // XOR-chain decoding of an embedded string
            val bytes = byteArrayOf()
            for (index in 12 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (199 xor bytes[0].toInt()).toByte()
            LogHelper.logDebug(tag, String(bytes, Charsets.UTF_8) + StringDecoder.decode(byteArrayOf(), 99) + adResult)
        }
    }

    fun showInFragment(context: Context?) {
        if (context is FragmentActivity) {
            val activity: FragmentActivity = context as FragmentActivity
            // A destroyed or finishing activity returns early, so no fragment work is attempted on
            // it.
            if (activity.isDestroyed || activity.isFinishing) {
                return
            }
            val lifecycle: Lifecycle = activity.lifecycle
            // Only a RESUMED lifecycle goes on; in any other state the call silently does nothing.
            if (lifecycle.currentState != Lifecycle.State.RESUMED) return
            // XOR-chain decoding of an embedded string
            val bytes = byteArrayOf()
            for (index in 8 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (22 xor bytes[0].toInt()).toByte()
            val dialogId = String(bytes, Charsets.UTF_8)
            // The same decoded id serves as the dialog config id and, after a decoded prefix, as
            // the load tag.
            val adDialog: AdDialog = AdDialogFactory.build(AdConfig(dialogId, true, false, false), LogConsumer)
            adDialog.load(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 226) + dialogId).subscribe()
        } else {
            // Any context that is not a FragmentActivity, including null, is only logged.
            LogHelper.logDebug(StringDecoder.decode(byteArrayOf(), 68), StringDecoder.decode(byteArrayOf(), 149) + context + StringDecoder.decode(byteArrayOf(), 76)
            )
        }
    }

    fun sendReport(message: PushMessage, action: String) {
        // LinkedHashMap keeps insertion order, so the three entries reach dispatchEvent in the
        // order they are put. A null category or label becomes an empty string.
        val event: MutableMap<String, String> = LinkedHashMap()
        event.put(StringDecoder.decode(byteArrayOf(), 73), message.category ?: "")
        event.put(StringDecoder.decode(byteArrayOf(), 255), message.label ?: "")
        event.put(TextDecoder.decode(byteArrayOf(), 121), action)
        EventTracker.dispatchEvent(StringDecoder.decode(byteArrayOf(), 37), event)
    }
}
