/*
 * Runs each row's data binding right after bindData, so a recycled row shows its new item before
 * it is next drawn.
 */
package app.cleanup.core.recycler.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.core.recycler.BaseItemBinder

/** A cleanup list binder whose holders bind their item's data binding in [BaseViewHolder.bindData]. */
abstract class CleanupBaseAdapter<T> : BaseItemBinder<T, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        // Holders of any other type are skipped and keep their old content.
        val baseHolder = holder as? BaseViewHolder ?: return
        baseHolder.bindData(item as Any)
        baseHolder.binding.executePendingBindings()
    }

    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Made once per holder and reused on every bind; !! throws if no binding comes back.
         */
        val binding: ViewDataBinding = DataBindingUtil.bind(view)!!

        abstract fun bindData(o: Any)
    }
}
