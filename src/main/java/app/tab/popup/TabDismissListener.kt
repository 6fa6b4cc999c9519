/*
 * When the tab's popup closes, resets the tab's expand icon, if present, to the down arrow.
 */
package app.tab.popup

import android.widget.PopupWindow
import app.cleanup.R
import com.vellafen.module.widget.TxTab

class TabDismissListener(val tab: TxTab) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        tab.expandIcon?.let { it.setBackgroundResource(R.drawable.cleanup_icon_arrow_down_white) }
    }
}
