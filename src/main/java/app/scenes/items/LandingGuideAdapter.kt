/*
 * Shows a list of BaseScene entries as cards. Each row is inflated from one layout and filled from
 * the scene's icon and state. A tap on the whole card or on its button reports the row's position
 * and scene to an optional listener.
 */
package app.scenes.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.recycler.BaseRecyclerAdapter
import app.core.ui.list.listener.ItemClickListener
import app.core.view.debounceClicks
import app.scenes.guide.BaseScene
import app.tools.databinding.ItemCardBindingBase
import app.main.scenes.Layouts

class LandingGuideAdapter : BaseRecyclerAdapter<BaseScene>() {

    /**
     * When this is null, taps are still debounced but go nowhere. It is read at click time, so it
     * can be set before or after items appear.
     */
    var itemClickListener: ItemClickListener<BaseScene>? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(Layouts.scenes_item_landing_guide, parent, false)
        return LandingGuideViewHolder(view)
    }

    inner class LandingGuideViewHolder(itemView: View) : BaseViewHolder2<BaseScene, ItemCardBindingBase>(itemView) {

        init {
            // The position is read when the tap happens, not when the holder is created, so the
            // same handler serves whatever scene is bound to this holder later.
            itemView.debounceClicks {
                val pos = layoutPosition
                itemClickListener?.onItemClick(it, pos, adapter.items[pos] as BaseScene)
            }
            mBinding.button.debounceClicks {
                val pos = layoutPosition
                itemClickListener?.onItemClick(it, pos, adapter.items[pos] as BaseScene)
            }
        }

        override fun bindData(item: BaseScene) {
            val scene = item as BaseScene
            mBinding.icon.setImageResource(scene.getIconRes())
            mBinding.button.text = scene.getSceneState().buttonText
            mBinding.title.text = scene.getSceneState().title
            mBinding.subtitle.text = scene.getSceneState().subtitle
        }
    }
}
