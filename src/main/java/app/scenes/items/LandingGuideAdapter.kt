package app.scenes.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.recycler.BaseRecyclerAdapter
import app.core.view.debounceClicks
import app.scenes.guide.BaseScene
import app.tools.databinding.ItemCardBindingBase
import app.main.scenes.Layouts

class LandingGuideAdapter : BaseRecyclerAdapter<BaseScene>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(Layouts.scenes_item_landing_guide, parent, false)
        return LandingGuideViewHolder(view)
    }

    inner class LandingGuideViewHolder(itemView: View) : BaseViewHolder2(itemView) {

        init {
            itemView.debounceClicks {
                val pos = layoutPosition
                itemClickListener?.onItemClick(it, pos, getAdapter().getItems()[pos] as BaseScene)
            }
            (binding as ItemCardBindingBase).button.debounceClicks {
                val pos = layoutPosition
                itemClickListener?.onItemClick(it, pos, getAdapter().getItems()[pos] as BaseScene)
            }
        }

        override fun bindData(item: Any) {
            val scene = item as BaseScene
            (binding as ItemCardBindingBase).icon.setImageResource(scene.getIconRes())
            (binding as ItemCardBindingBase).button.text = scene.getSceneState().buttonText
            (binding as ItemCardBindingBase).title.text = scene.getSceneState().title
            (binding as ItemCardBindingBase).subtitle.text = scene.getSceneState().subtitle
        }
    }
}
