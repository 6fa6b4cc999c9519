/*
 * Forwards a tap on one junk item to its adapter's onItemClick callback, passing the item's file
 * path.
 */
package app.cleanup.adapter2

import android.view.View
import app.home.menu.config.Track

/**
 * 单项操作
 */
internal class JunkActionClickListener(
    private val owner: CleanupAdapter2.ItemViewHolder,
    private val item: Track
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val callback = owner.adapter.onItemClick
        callback?.invoke(item.filePath!!)
    }
}
