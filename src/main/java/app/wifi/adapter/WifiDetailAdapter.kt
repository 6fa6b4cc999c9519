/*
 * Binds each TypedItem into the wifi_item_detail row through data binding, first stamping the item
 * with its current row position so the layout can read it.
 */
package app.wifi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.recycler.BaseRecyclerAdapter
import app.model.descriptor.TypedItem
import app.wifi.R
import app.wifi.databinding.CoolDownFragmentBinding

class WifiDetailAdapter : BaseRecyclerAdapter<TypedItem>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.wifi_item_detail, group, false)
        return WifiDetailHolder(view)
    }

    inner class WifiDetailHolder(view: View) : BaseViewHolder2<TypedItem, CoolDownFragmentBinding>(view) {
        override fun bindData(item: TypedItem) {
            val item = item as TypedItem
            // The item object itself is changed, so its flags always hold the position it was last
            // bound at, replacing any earlier value.
            item.flags = adapterPosition
            (mBinding as CoolDownFragmentBinding).setItem(item)
        }
    }
}
