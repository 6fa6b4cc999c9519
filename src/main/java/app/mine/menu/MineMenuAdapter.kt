/*
 * Binds Item values into menu rows that show either a static icon or a Lottie animation, chosen by
 * item.type. The two helpers toggle visibility so only one of the two views shows at a time.
 * Clicks are debounced and passed to the adapter's itemClickListener with the clicked view, the
 * row position and the item at that position in adapter.items.
 */
package app.mine.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mine.menu.MenuListAdapter as BaseRecyclerAdapter
import app.core.view.debounceClicks
import app.client.feature.mine.R
import app.client.feature.mine.databinding.MineItemMenuBinding
import app.parcel.Item

/** 菜单列表适配器 */
class MineMenuAdapter: BaseRecyclerAdapter<Item>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder =  MenuViewHolder(inflater.inflate(R.layout.mine_item_menu, group, false))

    inner class MenuViewHolder(view: View) : BaseViewHolder<MineItemMenuBinding>(view) {

        // The click handler is registered once per holder rather than in bindData, so recycling a
        // holder never stacks listeners.
        init {
            // 点击时把当前位置的条目回调给监听器
            view.debounceClicks { clicked ->
                itemClickListener?.let {
                    // layoutPosition is read when the click happens, so it reflects the row's
                    // current place rather than the one it had when the holder was created.
                    val pos = layoutPosition
                    it.onItemClick(clicked, pos, adapter.items[pos])
                }
            }
        }

        override fun bindData(item: Item) {
            binding.bind(item)
            // Types 0 and 2 animate and types 1, 3, 4 and 5 show icons. Any other value changes
            // nothing, so the row keeps whatever the holder's previous bind set.
            when (item.type) {
                // Following showLottie's parameter order, the first computed string is the
                // animation name and the second is the image assets folder.
                0 ->  showLottie(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 236), o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 104));
                1 -> {
                    setIcon(R.mipmap.mine_icon_lottery_card)
                }
                2 ->  showLottie(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 19), ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 190));
                3 -> {
                    setIcon(R.mipmap.mine_icon_phrase)
                }
                4 -> {
                    setIcon(R.mipmap.mine_icon_setting)
                }
                5 -> {
                    setIcon(R.mipmap.mine_icon_about)
                }
            }
        }

        /** 图标 */
        fun setIcon(resId: Int) {
            // The animation view is hidden because a recycled holder may last have shown an
            // animation.
            binding.lottieView.visibility = View.GONE
            binding.iconView.visibility = View.VISIBLE
            binding.iconView.setImageResource(resId)
        }

        /** 动画 */
        fun showLottie(jsonName: String, jsonPath:String) {
            // The icon view is hidden because a recycled holder may last have shown an icon.
            binding.iconView.visibility = View.GONE
            binding.lottieView.visibility = View.VISIBLE
            // The images folder is set before setAnimation, so images referenced by the animation
            // are looked up in it.
            binding.lottieView.imageAssetsFolder = jsonPath
            binding.lottieView.setAnimation(jsonName)
        }
    }
}
