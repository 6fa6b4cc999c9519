package app.cleanup.adapter2

import android.view.View
import app.home.menu.config.Track

/** A document row's body: hands the row's file path to the page's row action. */
class ToggleClickListener2(
    private val holder: CleanupAdapter2.ItemViewHolder,
    private val item: Track
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.adapter.onItemClick(item.album)
    }
}
