package app.cleanup.gallery.adapter

import android.view.View

/** Hands a click on a preview item's overlay icon to the binder's action listener. */
class ItemClickListener(private val holder: AdCacheEntry.ImageHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.layoutPosition
        holder.outer().actionListener?.onItemAction(view, position, holder.outer().adapterItems[position])
    }
}
