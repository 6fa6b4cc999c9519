/*
 * Binds each Listing in a RecyclerView to an inflated category row. The view holder sets an arrow
 * background from the item's sorted flag, attaches a toggle click listener built from the holder
 * and the item, and fills a count label. The selection callback passed to the constructor is held
 * by the adapter, and the holder can reach it through its adapter property.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cleanup.app.R
import com.cleanup.app.databinding.CleanupCategoryBinding
import app.core.recycler.BaseRecyclerAdapter
import app.net.model.Listing

class CleanupCategoryAdapter(

    var onCategorySelected: (Boolean, Listing, Int) -> Unit

) : BaseRecyclerAdapter<Listing>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {

        val view = inflater.inflate(
            R.layout.cleanup_item_media_catogry,
            parent,
            false
        )

        return CategoryViewHolder(view)
    }

    inner class CategoryViewHolder(
        view: View
    ) : BaseViewHolder2<Listing, CleanupCategoryBinding>(view) {
        /**
         * Exposes the enclosing adapter so that helpers given this holder, such as the toggle
         * listener, can get back to it.
         */
        val adapter get() = this@CleanupCategoryAdapter

        override fun bindData(item: Listing) {

            val binding = mBinding

            // ARROW ICON
            if (item.sorted) {
                // A sorted item shows the down arrow and an unsorted one shows the up arrow.
                binding.arrowIcon.setBackgroundResource(
                    R.drawable.cleanup_icon_arrow_down_black
                )
            } else {
                binding.arrowIcon.setBackgroundResource(
                    R.drawable.cleanup_icon_arrow_up_black
                )
            }

            // TOGGLE CLICK
            binding.toggleView.setOnClickListener(
                ToggleClickListener(
                    this,
                    item
                )
            )

            // COUNT TEXT
            when (item.count) {

                // Only counts 1 to 4 set the label. Any other count leaves whatever text the
                // recycled view last held.
                1 -> {

                    binding.countText.text =
                        ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 89)

                }

                2 -> {

                    binding.countText.text =
                        o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 20)

                }

                3 -> {

                    binding.countText.text =
                        o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 219)

                }

                4 -> {

                    binding.countText.text =
                        ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 138)
                }
            }
        }
    }
}
