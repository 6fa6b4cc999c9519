/*
 * Forwards a tap to the toolbar listener's onCloseClick and does nothing when the toolbar has no
 * listener.
 */
package app.reward.goldui.wallet

import android.view.View
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar

class ToolbarCloseClickListener(private val toolbar: CommonHeaderToolbar) : View.OnClickListener{


    override fun onClick(v: View?) {
        toolbar.listener?.onCloseClick()
    }
}
