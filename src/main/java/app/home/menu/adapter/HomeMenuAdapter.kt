/*
 * Shows ExtendedItem rows, each matched by its type to a scene held by the ScenesManager
 * singleton. onCreateViewHolder inflates one row layout per holder. Each holder sends debounced
 * row clicks to the listener with the position and item. bindData fills the icon and title from
 * the scene's state, or puts in a fallback title when no scene exists for the type.
 */
package app.home.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.ExtendedItem
import app.core.recycler.ItemClickListener
import app.core.recycler.BaseRecyclerAdapter
import app.core.view.debounceClicks
import app.core.wifi.home.R
import app.core.wifi.home.databinding.MenuHomePlusItemViews
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class HomeMenuAdapter(
    val listener: ItemClickListener
) : BaseRecyclerAdapter<ExtendedItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.wifi_item_menu_home_plus, viewGroup, false))
    }

    inner class ViewHolder(view: View) : BaseRecyclerAdapter.BaseViewHolder2<Any, MenuHomePlusItemViews>(view) {
        init {
            view.debounceClicks {
                // layoutPosition is NO_POSITION (-1) while the row is being laid out or removed,
                // so such clicks are dropped rather than used to index the list.
                val pos = layoutPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@debounceClicks
                // The item is read from adapter.items when the click happens, so it matches the
                // list at that moment and not the data given to bindData.
                val ex = adapter.items[pos] as ExtendedItem
                listener.onItemClick(it, pos, ex)
            }
        }

        override fun bindData(data: Any) {
            val ex = data as ExtendedItem
            val scenesExecutor = ScenesManager.getInstance()
            val scene = scenesExecutor.getScene(ex.type)
            // With no scene, only the title changes and the icon is left alone, so a recycled
            // holder keeps whatever icon its previous item set.
            if (scene == null) {
                (mBinding as MenuHomePlusItemViews).title.text = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 173)
                return
            }
            (mBinding as MenuHomePlusItemViews).icon.setImageResource(ex.icon)
            (mBinding as MenuHomePlusItemViews).title.text = scene.getSceneState().title
            // Read but not shown in this item
            val content = scene.getSceneState().content
        }
    }
}
