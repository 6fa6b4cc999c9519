/*
 * Handles the dialog's positive button: it records a user-activity flag on LockScreenManager,
 * posts a decoded report through UiPoster, then closes the fragment's activity, but only when it
 * is a ChargeActivity.
 */
package app.charge.ui

import android.content.DialogInterface
import app.ad.storage.LockScreenManager
import codec.strings.StringDecoder as KeyedStringDecoder
import app.core.ui.widget.util.post.UiPoster
import app.lock.screen.base.ui.charge.ChargeActivity

class FinishActivityListener(private val fragment: ChargeFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface?, which: Int) {
        LockScreenManager.recordUserActivity(false)
        UiPoster.report(fragment, KeyedStringDecoder.decode(byteArrayOf(), 171))

        val parentActivity = fragment.activity
        (parentActivity as? ChargeActivity)?.apply {
            finish()
            // Zero for both animation ids means the activity closes with no exit transition.
            overridePendingTransition(0, 0)
        }
    }
}
