/*
 * Binds list items for a multitype adapter: each item is handed to its holder, whose data-binding
 * object is attached once per view and flushed right after binding.
 */
package app.core.recycler

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import androidx.databinding.DataBindingUtil

abstract class BaseRecyclerAdapter<T> :
    ItemViewBinder<T, RecyclerView.ViewHolder>() {




    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: T
    ) {
        // Holders created by subclasses must extend BaseViewHolder2, or this cast throws
        // ClassCastException.
        val holders = holder as BaseViewHolder2<T, *>
        holders.bindData(item)
        // Applies the new values now rather than on the next frame, so a recycled row never shows
        // its old item.
        holders.mBinding.executePendingBindings()
    }

    abstract class BaseViewHolder2<T, DB : ViewDataBinding>(view: View) :
        RecyclerView.ViewHolder(view) {
        val mBinding: DB
        abstract fun bindData(data: T)

        init {
            // Throws if the view was not inflated from a data-binding layout.
            mBinding = DataBindingUtil.bind(view)!!
        }
    }
}
