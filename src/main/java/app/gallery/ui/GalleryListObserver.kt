package app.gallery.ui

import android.view.View
import shared.lifecycle.LiveDataObserver

/**
 * 画廊列表数据观察者，在列表更新时刷新UI和适配器。
 */
class GalleryListObserver<T>(private val holder:RecycledFragment) : LiveDataObserver<T> {
    override fun onChanged(value: T) {
        val items=value as List<*>
        holder.selectedItems.clear()
        holder.selectedItems.addAll(items)
        if(holder.selectedItems.isEmpty()){
            holder.binding.emptyLayout.visibility=View.VISIBLE
            holder.binding.headerView.visibility=View.GONE
            holder.binding.dividerView.visibility=View.GONE
            holder.binding.footerView.visibility=View.GONE
        }else{
            holder.binding.emptyLayout.visibility=View.GONE
            holder.binding.headerView.visibility=View.VISIBLE
            holder.binding.dividerView.visibility=View.VISIBLE
            holder.binding.footerView.visibility=View.VISIBLE
        }
        holder.adapter.setItems(holder.selectedItems)
        holder.adapter.notifyDataSetChanged()
    }


}
