/*
 * Builds a focusable dropdown that also takes touches outside its bounds and lists PayRequest
 * entries through SortAdapter. The constructor inflates the content, wires up the list, sets a
 * fixed width and installs the touch interceptor. Each row is bound from its entry's url and
 * sandbox flag. Row taps go to a SortItemClickListener that holds this window.
 */
package com.vellafen.module.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.recycler.BaseRecyclerAdapter
import app.gallery.core.util.getResources2
import app.cleanup.core.R
import app.cleanup.core.databinding.CleanDialog
import app.tab.popup.SortItemClickListener
import app.tab.popup.SortTouchListener
import app.net.model.PayRequest
import app.base.di.AppComponentHolder.baseAppComponent
import app.list.adapter.JunkItemAdapter
import androidx.core.content.res.ResourcesCompat
import app.core.recycler.ItemClickListener

class SortPopWindow(var context: Context) : PopupWindow(context) {

    /**
     * This is null if the inflated layout lacks recycle_view, and the safe call below then skips
     * the list setup.
     */
    var recyclerView: RecyclerView?

    val adapter = JunkItemAdapter()

    var currentSort = ""

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.cleanup_sort_pop_window, null)
        recyclerView = root.findViewById<RecyclerView>(R.id.recycle_view)
        adapter.register(
            PayRequest::class.java,
            SortAdapter().apply {
                itemClickListener = SortItemClickListener(this@SortPopWindow)
            })
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(this.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // The qualified reference is needed because inside apply, adapter names the
            // RecyclerView's own adapter property.
            adapter = this@SortPopWindow.adapter
        }
        contentView = root
        // 宽度为 136dp 换算后的像素值
        width = (baseAppComponent.application().resources.displayMetrics.density * 136.0f + 0.5f).toInt()
        // An empty ColorDrawable is transparent. PopupWindow needs some background for outside
        // touches to close it on older platform versions.
        setBackgroundDrawable(ColorDrawable())
        isOutsideTouchable = true
        // Focus lets the popup receive key events such as back.
        isFocusable = true
        setTouchInterceptor(SortTouchListener(this))
    }

    class SortAdapter : BaseRecyclerAdapter<PayRequest>() {
        var itemClickListener: ItemClickListener? = null

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
            val itemView = inflater.inflate(R.layout.cleanup_sort_item, parent, false)
            return SortViewHolder(itemView)
        }

        inner class SortViewHolder(itemView: View) : BaseViewHolder2<PayRequest, CleanDialog>(itemView) {

            init {
                itemView.setOnClickListener {
                    // Taps are ignored while no listener is set. Otherwise the tapped view, its
                    // layout position and the entry at that position are passed on.
                    if (this@SortAdapter.itemClickListener != null) {
                        this@SortAdapter.itemClickListener!!.onItemClick(
                            it, layoutPosition, this@SortAdapter.adapter.items[layoutPosition] as PayRequest
                        )
                    }
                }
            }

            override fun bindData(data: PayRequest) {
                val payRequest = data as PayRequest
                val binding = mBinding
                binding.titleView.apply {
                    this.text = payRequest.url
                    // Both branches set the colour and the visibility, because recycled holders
                    // keep the previous row's state. INVISIBLE keeps the check's space, so the row
                    // layout does not shift.
                    if (payRequest.sandbox) {
                        this.setTextColor(ResourcesCompat.getColor(getResources2(), R.color.cleanup_junk_health, null))
                        binding.checkView.visibility = View.VISIBLE
                    } else {
                        this.setTextColor(ResourcesCompat.getColor(getResources2(), R.color.cleanup_subtitle, null))
                        binding.checkView.visibility = View.INVISIBLE
                    }
                }
            }
        }

    }
}
