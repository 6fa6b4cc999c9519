/*
 * Base adapter whose holders use data binding. Each bind casts the holder, hands the item to its
 * bindData, then flushes the bindings at once.
 */
package app.base.ui.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.recycler.base.BaseAdapter

abstract class BaseBindingAdapter<T> : BaseAdapter<T, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        // Unchecked cast: every holder a subclass creates must extend ViewDataBindingHolder, or
        // this throws ClassCastException.
        val bindingHolder = holder as ViewDataBindingHolder<T, ViewDataBinding>
        bindingHolder.bindData(item)
        // Applies pending binding changes now, not on the next frame, so the row is current before
        // layout.
        bindingHolder.binding.executePendingBindings()
    }

    abstract class ViewDataBindingHolder<T, DB : ViewDataBinding>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binds to the already inflated item view; the non-null assertion throws if its layout is
         * not a data binding layout.
         */
        val binding = DataBindingUtil.bind<DB>(itemView)!!

        abstract fun bindData(data: T)

    }

    abstract class BindingViewHolder(itemView: View) : ViewDataBindingHolder<Any?, ViewDataBinding>(itemView)

}
