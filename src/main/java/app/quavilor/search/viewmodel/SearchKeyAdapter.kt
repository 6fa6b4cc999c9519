/*
 * Renders each HotwordItem as a clickable keyword cell in a multitype list and hands taps to the
 * onKeyClick callback.
 */
package app.quavilor.search.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import app.common.function.ImageHolder
import app.quavilor.databinding.QuavilorItemSearchKeysBinding
import Api.base.core.adapter.ContentViewHolder

class SearchKeyAdapter(
    val onKeyClick: ImageHolder<HotwordItem>
) : ItemViewBinder<HotwordItem, SearchKeyAdapter.KeyViewHolder>() {

    inner class KeyViewHolder(binding: QuavilorItemSearchKeysBinding)
        : ContentViewHolder(binding), View.OnClickListener {

        /**
         * Reads the item from the binding rather than a stored field, so a recycled holder reports
         * the keyword it currently shows; nothing happens if none is bound.
         */
        override fun onClick(view: View?) {
            (containerView as QuavilorItemSearchKeysBinding).keyword?.let(onKeyClick::accept)
        }

        fun bindKey(item: HotwordItem) {
            val binding = (containerView as QuavilorItemSearchKeysBinding)
            binding.keyword = item
            binding.keywordText.setOnClickListener(this)
            // Applies the new item now instead of on the next frame, so a recycled cell never
            // briefly shows its old keyword.
            binding.executePendingBindings()
        }

        override fun bind(item: Any?, position: Int) {
            bindKey(item as HotwordItem)
        }
    }


    override fun onBindViewHolder(
        holder: KeyViewHolder,
        item: HotwordItem
    ) {
        holder.bindingAdapterPosition
        holder.bindKey(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): KeyViewHolder {
        // Not attached to the parent; the RecyclerView adds the view itself.
        val binding = QuavilorItemSearchKeysBinding.inflate(
            inflater, parent, false
        )
        return KeyViewHolder(binding)
    }

}
