/*
 * Shows a list of TypeTag items in a RecyclerView, with every row inflated from one layout. Each
 * row picks its icon, title and description by matching the item's type against decoded strings.
 * The adapter creates CleanupItemViewHolder rows, and each holder connects its action button to
 * the adapter's optional clickListener, passing the tapped view, its position and its item.
 */
package app.cleanup.result.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.recycler.BaseRecyclerAdapter
import app.core.recycler.ItemClickListener
import app.core.view.debounceClicks
import app.model.TypeTag
import app.cleanup.result.point.R
import app.cleanup.result.point.databinding.ItemCleanupBinding
import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder

/**
 * Items come from the base adapter's items list, which the click handler indexes by layout
 * position.
 */
class CleanupItemAdapter : BaseRecyclerAdapter<TypeTag>() {
    /**
     * Optional; while it is null, taps on a row's action button do nothing.
     */
    var clickListener: ItemClickListener? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false so that the RecyclerView, not this call, adds the row
        // to the parent.
        val inflate = inflater.inflate(R.layout.cleanup_item_point, group, false)
        return CleanupItemViewHolder(inflate)
    }

    inner class CleanupItemViewHolder(circleView: View) : BaseViewHolder2<TypeTag, ItemCleanupBinding>(circleView) {
        /**
         * The handler is registered once per holder rather than on every bind, so a recycled
         * holder keeps a single handler.
         */
        init {
            (mBinding as ItemCleanupBinding).actionButton.debounceClicks { view ->
                clickListener?.apply {
                    // The position is read at tap time, so a recycled holder reports the row it
                    // currently shows rather than the one it was created for.
                    val layoutPosition = layoutPosition
                    onItemClick(
                        view,
                        layoutPosition,
                        adapter.items[layoutPosition] as TypeTag
                    )
                }
            }
        }

        override fun bindData(data: TypeTag) {
            val item = data as TypeTag
            // A type that matches no branch leaves the views with whatever the previous bind set,
            // since there is no else branch.
            when (item.type) {
                TextDecoder.decode(byteArrayOf(), 214) -> {
                    (mBinding as ItemCleanupBinding).iconView.setImageResource(R.drawable.cleanup_icon_point_notify)
                    (mBinding as ItemCleanupBinding).titleView.text = TextDecoder.decode(byteArrayOf(), 121)
                    (mBinding as ItemCleanupBinding).descView.text = StringDecoder.decode(byteArrayOf(), 192)
                }
                StringDecoder.decode(byteArrayOf(), 57) -> {
                    (mBinding as ItemCleanupBinding).iconView.setImageResource(R.drawable.cleanup_icon_point_win)
                    (mBinding as ItemCleanupBinding).titleView.text = StringDecoder.decode(byteArrayOf(), 214)
                    (mBinding as ItemCleanupBinding).descView.text = TextDecoder.decode(byteArrayOf(), 49)
                }
                // Uses the same icon as the previous branch but sets different title and
                // description text.
                TextDecoder.decode(byteArrayOf(), 188) -> {
                    (mBinding as ItemCleanupBinding).iconView.setImageResource(R.drawable.cleanup_icon_point_win)
                    (mBinding as ItemCleanupBinding).titleView.text = TextDecoder.decode(byteArrayOf(), 121)
                    (mBinding as ItemCleanupBinding).descView.text = StringDecoder.decode(byteArrayOf(), 207)
                }
                StringDecoder.decode(byteArrayOf(), 106) -> {
                    (mBinding as ItemCleanupBinding).iconView.setImageResource(R.drawable.cleanup_icon_point_auto_clean)
                    (mBinding as ItemCleanupBinding).titleView.text = TextDecoder.decode(byteArrayOf(), 26)
                    (mBinding as ItemCleanupBinding).descView.text = TextDecoder.decode(byteArrayOf(), 117)
                }
                TextDecoder.decode(byteArrayOf(), 218) -> {
                    (mBinding as ItemCleanupBinding).iconView.setImageResource(R.drawable.cleanup_icon_point_clean_alert)
                    (mBinding as ItemCleanupBinding).titleView.text = TextDecoder.decode(byteArrayOf(), 75)
                    (mBinding as ItemCleanupBinding).descView.text = StringDecoder.decode(byteArrayOf(), 29)
                }
            }
        }

    }
}
