package app.ui.binding.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base RecyclerView holder; subclasses fill the item view in bindData.
 */
abstract class BaseViewHolder2<T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bindData(data: T)
}
