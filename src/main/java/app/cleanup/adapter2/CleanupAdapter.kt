/*
 * Shows PayInfo items as menu rows in a RecyclerView, each with an icon, title, body and action
 * label. Each ViewHolder forwards debounced row clicks, with the view, position and item, to
 * itemClickListener. bindData puts a row in one of two states, depending on whether item.extras
 * has a non-zero size.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.view.debounceClicks
import app.net.model.PayInfo
import app.cleanup.res.R
import app.cleanup.res.databinding.CleanupItemMenuBinding
import app.core.recycler.BaseRecyclerAdapter
import app.core.ui.list.listener.ItemClickListener
import codec.strings.TextBuilder as StringBuilders
import codec.strings.StringDecoder as StringCodec
import app.storage.util.FileUtils
import codec.strings.StringDecoder

class CleanupAdapter : BaseRecyclerAdapter<PayInfo>() {

    /**
     * While null, row clicks do nothing because of the safe call.
     */
    var itemClickListener: ItemClickListener<PayInfo>? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, container: ViewGroup): RecyclerView.ViewHolder {
        val rootView = inflater.inflate(R.layout.cleanup_item_menu, container, false)
        return ViewHolder(rootView)
    }

    inner class ViewHolder(rootView: View) : BaseViewHolder2<PayInfo, CleanupItemMenuBinding>(rootView) {
        init {
            // layoutPosition is read when the click happens, not when the row is bound, so it
            // matches the row's current place in the list.
            itemView.debounceClicks {
                itemClickListener?.onItemClick(
                    it,
                    layoutPosition,
                    this@CleanupAdapter.adapter.items[layoutPosition] as PayInfo
                )
            }
        }

        override fun bindData(item: PayInfo) {
            val dataBinding = mBinding
            dataBinding.apply {
                icView.setBackgroundResource(item.channel)
                val info = item.extras
                // Items with a non-zero value get a summary and an active, clickable action
                if (info != null && info.size != 0L) {
                    // The title is built from item.title, a decoded fragment, then FileUtils'
                    // formatted size and unit, both taken from info.size.
                    tvTitle.text = StringBuilders.newBuilder(byteArrayOf(), 62, tvTitle)
                        .append(item.title)
                        .append(StringDecoder.decode(byteArrayOf(), 237))
                        .append(FileUtils.formatSize(info.size))
                        .append(FileUtils.formatUnit(info.size))
                        .toString()
                    // Clickability is set in both branches because recycled holders would
                    // otherwise keep the previous item's state.
                    itemView.isClickable = true
                    tvAction.text = StringDecoder.decode(byteArrayOf(), 65)
                    tvAction.setBackgroundResource(R.drawable.cleanup_shape_btn_sel)
                } else {
                    tvTitle.text = item.title
                    tvAction.text = StringCodec.decode(byteArrayOf(), 238)
                    // Clears the selected shape a recycled holder may still carry from an active
                    // row.
                    tvAction.background = null
                    itemView.isClickable = false
                }
                tvContent.text = item.body
            }
        }
    }
}
