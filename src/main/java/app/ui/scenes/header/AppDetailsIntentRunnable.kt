/*
 * When run, launches an intent with a decoded action through the given result launcher, whose
 * callback receives the outcome.
 */
package app.ui.scenes.header

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder

class AppDetailsIntentRunnable(
    val application: Application,
    val navigator: ActivityResultLauncher<Intent>
) :
    Runnable {

    override fun run() {
        val builder = Intent(ByteDecoder.decode(byteArrayOf(), 70)).apply {
            // The URI is a decoded prefix followed by this app's own package name.
            data = Uri.parse(StringDecoder.decode(byteArrayOf(), 120) + application.packageName)
        }
        navigator.launch(builder, null)
    }
}
