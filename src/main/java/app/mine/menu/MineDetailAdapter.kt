/*
 * Binds Tagged entries into menu detail rows, each laid out from mine_item_menu_detail. Every row
 * is first bound through its view binding and then sized by item.type. Type 1 rows are 60dp tall
 * and load an avatar from item.value with Glide. All other types are 48dp tall and load no image.
 */
package app.mine.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mine.menu.MenuListAdapter as BaseRecyclerAdapter
import app.gallery.ui.dp
import app.client.feature.mine.R
import app.client.feature.mine.databinding.MineItemMenuDetailBinding
import app.model.descriptor.AdCacheEntry as Tagged
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/** 菜单适配器 */
class MineDetailAdapter: BaseRecyclerAdapter<Tagged>() {

    /**
     * attachToRoot is false because RecyclerView attaches the holder's view itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder = DetailViewHolder(inflater.inflate(R.layout.mine_item_menu_detail, group, false))

    inner class DetailViewHolder(view: View) : BaseViewHolder<MineItemMenuDetailBinding>(view) {

        override fun bindData(item: Tagged) {
            binding.bind(item)
            // The container's existing layout params are edited in place, so a recycled row picks
            // up the new height.
            val params = binding.container.layoutParams
            // Any type other than 1 returns early with no image request, e.g. type 0 gives a 48dp
            // row.
            if(item.type != 1) {
                params.height = 48.dp
                return
            }
            params.height = 60.dp

            // The same default avatar serves as placeholder and error image, and the 60dp corner
            // radius matches the row height.
            Glide.with(binding.avatarView)
                    .load(item.value)
                    .placeholder(R.mipmap.mine_icon_avatar)
                    .error(R.mipmap.mine_icon_avatar)
                    .apply(RequestOptions().transform(RoundedCorners(60.dp)))
                    .into(binding.avatarView)
        }
    }
}
