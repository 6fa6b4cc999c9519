package Api.base.core.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A list row over a data binding; the row's binder casts [containerView] to its own binding. */
abstract class ContentViewHolder(val containerView: ViewDataBinding) : RecyclerView.ViewHolder(containerView.root) {

    abstract fun bind(item: Any?, position: Int)
}
