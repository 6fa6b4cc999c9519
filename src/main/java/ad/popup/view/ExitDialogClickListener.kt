/*
 * Handles the exit dialog's confirm button: it records user activity with false, shows a message
 * on the fragment, then finishes the hosting activity with no transition animation.
 */
package ad.popup.view

import android.content.DialogInterface
import app.ad.storage.LockScreenManager
import common.ext.showMessage
import codec.strings.StringDecoder as TextDecoder
import base.ext.screen.HostActivity

internal class ExitDialogClickListener(
    val fragment: EmptyScreenFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

        LockScreenManager.recordUserActivity(false)
        fragment.showMessage(TextDecoder.decode(byteArrayOf(), 141))
        // The as? cast gives null when the fragment is detached or hosted by another activity
        // type, and then nothing is finished.
        val bindingActivity = fragment.activity as? HostActivity
        bindingActivity?.let {
            it.finish()
            it.overridePendingTransition(0, 0)
        }
    }
}
