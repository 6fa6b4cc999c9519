package app.mine.menu

import android.view.View
import androidx.databinding.ViewDataBinding
import app.core.recycler.BaseRecyclerAdapter
import app.core.recycler.ItemClickListener

/** The profile page's lists: rows bound to their layouts, whose clicks go to [itemClickListener]. */
abstract class MenuListAdapter<T> : BaseRecyclerAdapter<T>() {

    var itemClickListener: ItemClickListener? = null

    abstract inner class BaseViewHolder<DB : ViewDataBinding>(view: View) : BaseViewHolder2<T, DB>(view) {
        val binding: DB get() = mBinding
    }
}
