/*
 * Forwards a tap to the SuspenseMoneyView's listener, passing the view, its positionTag, its money
 * and true. Nothing happens when no listener is set.
 */
package app.reward.goldui.suspense

import android.view.View
import com.mc.cpyr.lib_common.widgets.suspense.SuspenseMoneyView

class SuspenseMoneyClickListener(private val suspenseView : SuspenseMoneyView) : View.OnClickListener{


    override fun onClick(v: View?) {
        if (suspenseView.listener != null) {
            suspenseView.listener?.onMoneyClick(suspenseView, suspenseView.positionTag, suspenseView.money, true)
        }
    }
}
