/*
 * Keeps the fragment's selected list, its empty-state, header, divider and footer visibility, and
 * its adapter in step with each list the observed data emits.
 */
package app.gallery.ui

import android.view.View
import androidx.lifecycle.Observer

/**
 * 画廊列表数据观察者，在列表更新时刷新UI和适配器。
 */
class GalleryListObserver<T>(private val holder:RecycledFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // The value must be a List or the cast throws; elements that are not RecycledFile are
        // dropped, so such a list shows the empty layout.
        val items=value as List<*>
        holder.selectedItems.clear()
        holder.selectedItems.addAll(items.filterIsInstance<app.gallery.data.RecycledFile>())
        if(holder.selectedItems.isEmpty()){
            holder.mBinding.emptyLayout.visibility=View.VISIBLE
            holder.mBinding.headerView.visibility=View.GONE
            holder.mBinding.dividerView.visibility=View.GONE
            holder.mBinding.footerView.visibility=View.GONE
        }else{
            holder.mBinding.emptyLayout.visibility=View.GONE
            holder.mBinding.headerView.visibility=View.VISIBLE
            holder.mBinding.dividerView.visibility=View.VISIBLE
            holder.mBinding.footerView.visibility=View.VISIBLE
        }
        holder.adapter.items = holder.selectedItems
        holder.adapter.notifyDataSetChanged()
    }


}
