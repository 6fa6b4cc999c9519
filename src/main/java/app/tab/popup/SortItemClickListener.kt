/*
 * Handles a tap on a sort popup entry by storing its url as the current sort, then setting sandbox
 * on only the entries with that url.
 */
package app.tab.popup

import android.view.View
import app.core.recycler.ItemClickListener
import app.net.model.PayRequest
import com.vellafen.module.widget.SortPopWindow

class SortItemClickListener(private val popup: SortPopWindow) : ItemClickListener {
    override fun onItemClick(v: View, pos: Int, vo: Any) {
        val data = vo as PayRequest
        popup.currentSort = data.url
        (popup.adapter.items as List<PayRequest>).forEach { it.sandbox = popup.currentSort == it.url }
        // Runs the entry's callback after the flags are set, then redraws the list and closes the
        // popup.
        data.listener.invoke()
        popup.adapter.notifyDataSetChanged()
        popup.dismiss()
    }
}
