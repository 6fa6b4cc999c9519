/*
 * Click handler for the password dialog that cancels the current connection through
 * ConnectionHandler and then dismisses the owning dialog.
 */
package app.wifi.dialog

import android.view.View
import app.base.network.connection.handler.ConnectionHandler
import kotlin.jvm.internal.Lambda
import codec.strings.StringDecoder

class DismissDialogHandler(val owner: WifiPasswordDialog) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(p0: View): Unit {
        ConnectionHandler.cancelCurrentConnection(StringDecoder.decode(byteArrayOf(), 38))
        owner.dismiss()
        return Unit
    }
}
