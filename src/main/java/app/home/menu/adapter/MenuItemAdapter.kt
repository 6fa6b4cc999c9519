/*
 * Shows ItemState rows, each matched by its type to a scene held by the ScenesManager singleton.
 * Each holder sends debounced clicks to the listener with the position and item. bindData first
 * runs MenuHomeItemViews.bind on the item. It then replaces the icon, title and subtitle with
 * values from the scene's state, or only the title when no scene exists.
 */
package app.home.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.ItemState
import app.core.recycler.ItemClickListener
import app.core.recycler.BaseRecyclerAdapter
import app.core.view.debounceClicks
import app.core.wifi.home.R
import app.core.wifi.home.databinding.MenuHomeItemViews
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class MenuItemAdapter(
    val listener: ItemClickListener
) : BaseRecyclerAdapter<ItemState>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.wifi_item_menu_home, viewGroup, false))
    }

    inner class ViewHolder(view: View) : BaseRecyclerAdapter.BaseViewHolder2<Any, MenuHomeItemViews>(view) {
        init {
            view.debounceClicks {
                // Clicks that come while the holder has no layout position are ignored, so the
                // list is never indexed with NO_POSITION (-1).
                val pos = layoutPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@debounceClicks
                val item = adapter.items[pos] as ItemState
                listener.onItemClick(it, pos, item)
            }
        }

        override fun bindData(data: Any) {
            val item: ItemState = data as ItemState
            (mBinding as MenuHomeItemViews).bind(item)
            val scenesExecutor = ScenesManager.getInstance()
            val scene = scenesExecutor.getScene(item.type)
            if (scene == null) {
                (mBinding as MenuHomeItemViews).title.text = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 206)
                // Returning here leaves the icon and subtitle as bind(item) or an earlier recycled
                // item set them.
                return
            }
            (mBinding as MenuHomeItemViews).icon.setImageResource(item.icon)
            (mBinding as MenuHomeItemViews).title.text = scene.getSceneState().title
            (mBinding as MenuHomeItemViews).subtitle.text = scene.getSceneState().subtitle
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 192)
        }
    }
}
