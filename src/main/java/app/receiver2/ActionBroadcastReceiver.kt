/*
 * Logs a debug message when a broadcast's action matches one of two decoded action strings,
 * appending the intent's data string to a decoded message text.
 */
package app.receiver2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.log.AppLog
import codec.strings.StringDecoder as TextDecoder
import codec.strings.StringDecoder

open class ActionBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == StringDecoder.decode(byteArrayOf(), 77)) {
            val packageName: String? = intent?.dataString
            AppLog.logDebug(
                StringDecoder.decode(byteArrayOf(), 94),
                TextDecoder.decode(byteArrayOf(), 144) + packageName
            )
        }

        // The two checks are separate ifs, so an action equal to both decoded strings logs twice.
        // A null intent or data string goes through safe calls, and a null is appended as the text
        // "null".
        if (intent?.action == StringDecoder.decode(byteArrayOf(), 8)) {
            val packageName: String? = intent?.dataString
            AppLog.logDebug(
                StringDecoder.decode(byteArrayOf(), 134),
                TextDecoder.decode(byteArrayOf(), 129) + packageName
            )
        }
    }
}
