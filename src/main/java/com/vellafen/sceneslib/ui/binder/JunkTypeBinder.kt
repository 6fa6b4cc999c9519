/*
 * Binds one heading row of the junk detail list and shows the kind's size as formatted text. Both
 * the whole row and its box report taps to [listener]; JunkTypeListener tells them apart by view
 * id, so the box picks or drops every place and any other tap opens or closes the heading.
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
import com.vellafen.sceneslib.entity.JunkTypeItem as SceneGroup
import app.tools.R
import app.tools.databinding.ParentItemViews

class JunkTypeBinder : BaseRecyclerAdapter<SceneGroup>() {

    var listener: ItemClickListener<SceneGroup>? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return ParentViewHolder(inflater.inflate(R.layout.cleanup_item_junk_detail_parent, parent, false))
    }

    inner class ParentViewHolder(itemView: View) : BaseViewHolder2<SceneGroup, ParentItemViews>(itemView), View.OnClickListener {
        private val binding get() = mBinding

        init {
            itemView.debounceClickListener(this)
            (binding as ParentItemViews).icon.debounceClickListener(this)
        }

        /**
         * createdAt returns the kind's size, so the date field carries a size, not a time.
         */
        override fun bindData(group: SceneGroup) {
            (binding as ParentItemViews).bind(group)
            (binding as ParentItemViews).date.text = FileUtils.format(group.createdAt)
        }

        override fun onClick(it: View) {
            listener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as SceneGroup)
        }
    }

}
