/*
 * Lists pairs in rows inflated from a device-detail layout. Binding reads only the second value of
 * each ParcelablePair and sets it as the row title, so this row shows no other field.
 */
package app.scenes.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.recycler.BaseRecyclerAdapter
import app.main.scenes.Layouts
import app.tools.databinding.WifiDeviceViews
import app.model.ParcelablePair

class WifiDeviceAdapter2 : BaseRecyclerAdapter<ParcelablePair>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return WifiDeviceViewHolder(
            inflater.inflate(
                Layouts.scenes_item_wifi_device_detail,
                parent,
                false
            )
        )
    }

    inner class WifiDeviceViewHolder(itemView: View) : BaseViewHolder2<ParcelablePair, WifiDeviceViews>(itemView) {

        override fun bindData(data: ParcelablePair) {
            val views = mBinding as WifiDeviceViews
            // The first value of the pair is never read here. Two pairs that differ only in their
            // first value therefore look the same in the list.
            views.title.text = data.second
        }
    }
}
