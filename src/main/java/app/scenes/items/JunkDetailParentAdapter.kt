package app.scenes.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.storage.util.FileUtils
import app.core.recycler.BaseRecyclerAdapter
import app.core.view.debounceClickListener
import app.model.SceneGroup
import app.tools.R
import app.tools.databinding.ParentItemViews

class JunkDetailParentAdapter : BaseRecyclerAdapter<SceneGroup>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return ParentViewHolder(inflater.inflate(R.layout.cleanup_item_junk_detail_parent, parent, false))
    }

    inner class ParentViewHolder(itemView: View) : BaseViewHolder2(itemView), View.OnClickListener {

        init {
            itemView.debounceClickListener(this)
            (binding as ParentItemViews).icon.debounceClickListener(this)
        }

        override fun bindData(group: SceneGroup) {
            (binding as ParentItemViews).bind(group)
            (binding as ParentItemViews).date.text = FileUtils.format(group.createdAt)
        }

        override fun onClick(it: View) {
            itemClickListener?.onItemClick(it, layoutPosition, getAdapter().currentList[layoutPosition] as SceneGroup)
        }
    }

}
