/*
 * Binds SlotDescriptor items into connection-status rows inflated from wifi_item_connecting,
 * passing each descriptor to the layout through setWifiInfo and recording its adapter position on
 * the descriptor.
 */
package app.wifi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.recycler.BaseRecyclerAdapter
import app.wifi.R
import app.wifi.databinding.WifiInfoStatusBinding
import app.model.descriptor.SlotDescriptor

class ConnectingAdapter : BaseRecyclerAdapter<SlotDescriptor>() {
	override fun onCreateViewHolder(inflater: LayoutInflater,
									group: ViewGroup): RecyclerView.ViewHolder {
		val view = inflater.inflate(R.layout.wifi_item_connecting, group, false)
		return ConnectingViewHolder(view)
	}

	inner class ConnectingViewHolder(view: View) : BaseViewHolder2<SlotDescriptor, WifiInfoStatusBinding>(view) {
		override fun bindData(data: SlotDescriptor) {
			(mBinding as WifiInfoStatusBinding).setWifiInfo(data)
			// Each rebind overwrites flags, so it holds the position from the latest bind.
			data.flags = adapterPosition
		}
	}
}
