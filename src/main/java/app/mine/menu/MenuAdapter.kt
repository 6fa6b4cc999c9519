/*
 * Inflates menu rows for a RecyclerView list and binds each MenuItem to its data-binding layout.
 * Rows of type 0 swap the placeholder icon for a fixed wealth drawable. Clicks on a row are
 * debounced and forwarded to the adapter's item click listener with the row's position and item.
 */
package app.mine.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mine.menu.MenuListAdapter as BaseRecyclerAdapter
import app.client.feature.mine.R
import app.client.feature.mine.databinding.MineItemMenuApkBinding
import app.client.feature.mine.model.MenuItem
import app.core.view.debounceClicks

class MenuAdapter : BaseRecyclerAdapter<MenuItem>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.mine_item_menu_apk, parent, false)
        return MenuViewHolder(view)
    }

    inner class MenuViewHolder(view: View) : BaseViewHolder<MineItemMenuApkBinding>(view) {
        override fun bindData(item: MenuItem) {
            (binding as MineItemMenuApkBinding).bindItem(item)
            // Types other than 0 fall through with no icon changes.
            when (item.type) {
                0 -> {
                    val drawableRes = R.drawable.mine_icon_god_of_wealth
                    (binding as MineItemMenuApkBinding).placeholderIcon.visibility = View.GONE
                    (binding as MineItemMenuApkBinding).wealthIcon.visibility = View.VISIBLE
                    (binding as MineItemMenuApkBinding).wealthIcon.setImageResource(drawableRes)
                }
            }
        }

        init {
            // layoutPosition is read at click time, so the item looked up matches the row's
            // current position.
            itemView.debounceClicks {
                itemClickListener?.onItemClick(
                    it,
                    layoutPosition,
                    adapter.items[layoutPosition] as MenuItem
                )
            }
        }
    }
}
