/*
 * Starts an activity for a decoded intent action through the header fragment, returning true if it
 * launched and false if starting threw.
 */
package app.ui.scenes.header

import android.content.Context
import android.content.Intent
import codec.strings.StringDecoder

class WriteSettingsStarter(val delegate: HeaderFragment) : HeaderFragment.Holder {

    override fun startActivity(context: Context): Boolean {
        return try {
            delegate.startActivity(Intent(StringDecoder.decode(byteArrayOf(), 248)))
            true
        } catch (e: Exception) {
            false
        }
    }
}
