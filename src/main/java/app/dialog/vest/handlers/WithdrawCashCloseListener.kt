/*
 * Records a tracking event, then closes the withdraw-cash dialog with dismiss; unlike the
 * red-packet listeners, it sets no result code.
 */
package app.dialog.vest.handlers

import android.view.View
import app.cache.probe.EventTracker
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog
import ooOoOo00.oo0o0O0O.oooO0oO

class WithdrawCashCloseListener(
    private val dialog: WithdrawCashDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        EventTracker.instance.track(
            oooO0oO.ooOooO(
                byteArrayOf(), 28
            )
        )

        dialog.dismiss()
    }
}
