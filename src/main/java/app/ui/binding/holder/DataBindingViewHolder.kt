package app.ui.binding.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Binds the item view to its generated data binding once, at construction. Subclasses set
 * variables in bindingData, and then pending bindings are executed at once so the row shows the
 * new data in the same layout pass.
 */
abstract class DataBindingViewHolder<T, DB : ViewDataBinding>(view: View) : BaseViewHolder2<T>(view) {

    val mBinding = DataBindingUtil.bind<ViewDataBinding>(view)!! as DB

    override fun bindData(data: T) {
        bindingData(data)
        // 立即执行挂起的绑定
        mBinding.executePendingBindings()
    }

    abstract fun bindingData(data: T)
}
