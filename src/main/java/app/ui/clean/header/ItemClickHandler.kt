/*
 * Passes a clicked PayInfo item straight to the container's onItemSelected; the view and position
 * are not used.
 */
package app.ui.clean.header

import android.view.View
import app.net.model.PayInfo
import app.core.ui.list.listener.ItemClickListener

/**
 * 定义item 的点击 点击事件
 */
internal class ItemClickHandler(private val handler: ExpandableJunkContainer) :
    ItemClickListener<PayInfo> {
    override fun onItemClick(view: View, position: Int, item: PayInfo) {
        handler.onItemSelected(item)
    }

}
