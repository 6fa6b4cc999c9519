package app.common.recycler

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** A list row type of the feed: binds any item into its own view holder. */
abstract class BaseAdapter : ItemViewBinder<Any, RecyclerView.ViewHolder>() {
    /** The row's place in the list, or [RecyclerView.NO_POSITION] while it has none. */
    fun getPosition(holder: RecyclerView.ViewHolder): Int = holder.bindingAdapterPosition
}
