/*
 * Binds one place row of the junk detail list: the group's icon, name, optional subtitle and
 * formatted size. Only the row's box reports taps to [listener]; JunkChildListener then flips the
 * place's pick, reticks its heading and has the view model rebuild the rows.
 */
package com.vellafen.sceneslib.ui.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.storage.util.FileUtils
import app.core.recycler.BaseRecyclerAdapter
import app.core.view.debounceClickListener
import app.core.ui.list.listener.ItemClickListener
import com.vellafen.sceneslib.entity.JunkChildItem as Link
import app.tools.R
import app.tools.databinding.ChildItemViews

class JunkChildBinder : BaseRecyclerAdapter<Link>() {

    var listener: ItemClickListener<Link>? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return ChildViewHolder(inflater.inflate(R.layout.cleanup_item_junk_detail_child, parent, false))
    }

    inner class ChildViewHolder(itemView: View) : BaseViewHolder2<Link, ChildItemViews>(itemView), View.OnClickListener {
        private val binding get() = mBinding

        /**
         * Only the box is tappable, so a tap on the rest of the row does nothing here.
         */
        init {
            (binding as ChildItemViews).icon.debounceClickListener(this)
        }

        override fun bindData(link: Link) {
            (binding as ChildItemViews).bind(link)
            (binding as ChildItemViews).image.setImageDrawable(link.source.icon)
            (binding as ChildItemViews).title.text = link.source.name

            // The subtitle row is only shown when the source carries a value
            val value = link.source.keyValue?.value ?: ""
            if (value.isNotEmpty()) {
                (binding as ChildItemViews).subtitle.run {
                    visibility = View.VISIBLE
                    text = value
                }
            } else {
                (binding as ChildItemViews).subtitle.run {
                    // Holders are reused, so hiding the subtitle again stops a row without a value
                    // from keeping an earlier row's subtitle.
                    visibility = View.GONE
                }
            }

            (binding as ChildItemViews).info.text = FileUtils.format(link.source.size)
        }

        override fun onClick(it: View) {
            // With no listener set the tap is dropped; the item is read at the holder's current
            // layout position.
            listener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as Link)
        }
    }

}
