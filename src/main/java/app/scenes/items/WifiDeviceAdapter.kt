/*
 * Shows a plain list of ParcelablePair entries, inflating one row layout per item and filling its
 * single text view from the pair's second value. It keeps no click listener or state of its own.
 */
package app.scenes.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.recycler.BaseRecyclerAdapter
import app.main.tools.R
import app.main.tools.databinding.ScenesItemWifiDeviceBinding
import app.model.ParcelablePair

class WifiDeviceAdapter : BaseRecyclerAdapter<ParcelablePair>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.scenes_item_wifi_device, parent, false)
        return WifiDeviceHolder(itemView)
    }

    inner class WifiDeviceHolder(view: View) : BaseViewHolder2<ParcelablePair, ScenesItemWifiDeviceBinding>(view) {

        override fun bindData(item: ParcelablePair) {
            // Only second is shown; first is not used here.
            mBinding.textDevice.text = item.second
        }
    }
}
