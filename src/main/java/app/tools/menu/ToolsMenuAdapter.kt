/*
 * Renders tool items as RecyclerView menu rows. Each row inflates the menu item layout and
 * forwards debounced clicks, with their position and item, to an optional listener. Each row also
 * binds an icon and a title and background colour chosen by the item's numeric type. ByteDecoder
 * and StringDecoder are two import names for the same decoder object, so the branches that mix
 * them use one source. Type 511 also reads TorchController's shared isOpen state only at bind
 * time, so the row must be rebound to reflect a torch change.
 */
package app.tools.menu

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.recycler.BaseRecyclerAdapter
import app.core.recycler.ItemClickListener
import app.core.view.debounceClicks
import app.main.tools.R
import app.tools.databinding.ToolsItemBinding
import app.cleanup.tools.model.ToolItem
import app.cleanup.torch.TorchController
import codec.strings.StringDecoder as ByteDecoder
import lib.base.ui.image.loadImage
import codec.strings.StringDecoder

class ToolsMenuAdapter : BaseRecyclerAdapter<ToolItem>() {
    /**
     * Assigned by the owner of the adapter; while it is null, clicks are dropped rather than
     * queued.
     */
    var itemClickListener: ItemClickListener? = null

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        val view: View = inflater.inflate(R.layout.cleanupx_tools_item_menu, parent, false)
        return ViewHolder(view)
    }

    /**
     * Declared inner so the click handler can read the adapter's current itemClickListener; the
     * row binding is taken from the base holder as mBinding.
     */
    inner class ViewHolder(itemView: View) : BaseRecyclerAdapter.BaseViewHolder2<ToolItem, ToolsItemBinding>(itemView) {
        init {
            // Passes the clicked view, its position and item to the adapter's listener
            itemView.debounceClicks { v ->
                val listener = itemClickListener
                if (listener != null) {
                    // The position is read at click time, not captured at bind, so it follows the
                    // row if items shift after binding.
                    val pos = getLayoutPosition()
                    // The cast assumes every entry in adapter.items at that position is a
                    // ToolItem.
                    val model = adapter.items.get(pos) as ToolItem
                    listener.onItemClick(v, pos, model)
                }
            }
        }

        override fun bindData(item: ToolItem) {
            val binding: ToolsItemBinding = mBinding
            // The icon is loaded before the switch, so every type shows item.icon unless a branch
            // loads over it, as type 511 does when the torch is off.
            loadImage(binding.icon, item.icon)
            // Each tool type gets its own label and colour
            when (item.type) {
                // Each branch decodes a title and a colour string using fixed numbers.
                // Color.parseColor throws IllegalArgumentException if the decoded colour text
                // cannot be parsed.
                111 -> {
                    binding.title.text = ByteDecoder.decode(byteArrayOf(), 237)
                    binding.background.setBackgroundColor(Color.parseColor(ByteDecoder.decode(byteArrayOf(), 194)))
                }
                211 -> {
                    binding.title.text = StringDecoder.decode(byteArrayOf(), 0)
                    binding.background.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 230)))
                }
                311 -> {
                    binding.title.text = StringDecoder.decode(byteArrayOf(), 172)
                    binding.background.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 20)))
                }
                411 -> {
                    binding.title.text = ByteDecoder.decode(byteArrayOf(), 38)
                    binding.background.setBackgroundColor(Color.parseColor(ByteDecoder.decode(byteArrayOf(), 187)))
                }
                511 -> {
                    binding.title.text = ByteDecoder.decode(byteArrayOf(), 78)
                    binding.background.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 8)))
                    // Show the closed flashlight icon while the torch is off
                    if (TorchController.isOpen) {
                        // When the torch is on, the row keeps the item's own icon, the same source
                        // as the load above the switch.
                        loadImage(binding.icon, item.icon)
                    } else {
                        loadImage(binding.icon, R.drawable.cleanup_icon_tools_flashlight_close)
                    }
                }
                611 -> {
                    binding.title.text = ByteDecoder.decode(byteArrayOf(), 53)
                    binding.background.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 11)))
                }
                711 -> {
                    binding.title.text = StringDecoder.decode(byteArrayOf(), 93)
                    binding.background.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 131)))
                }
                811 -> {
                    binding.title.text = StringDecoder.decode(byteArrayOf(), 80)
                    binding.background.setBackgroundColor(Color.parseColor(ByteDecoder.decode(byteArrayOf(), 212)))
                }
                else -> {
                    // Any type other than 111 through 811 in steps of 100 falls back to this title
                    // and colour.
                    binding.title.text = StringDecoder.decode(byteArrayOf(), 95)
                    binding.background.setBackgroundColor(Color.parseColor(ByteDecoder.decode(byteArrayOf(), 240)))
                }
            }
        }
    }
}
