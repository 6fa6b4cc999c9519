/*
 * Shows WifiInfo entries as rows of the wifi_item_wifi_info layout and passes taps to an optional
 * listener. Each holder binds its item through data binding, then picks a signal icon from the
 * item's security type and signal level. A tap on the whole row and a tap on its info icon both
 * report the same position and item, so the listener can only tell them apart by the clicked view.
 */
package app.wifi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.recycler.BaseRecyclerAdapter
import app.core.ui.list.listener.ItemClickListener
import app.core.view.debounceClicks
import app.network.receiver.WifiInfo
import app.wifi.R
import app.wifi.databinding.CountdownObserver

class WifiInfoAdapter : BaseRecyclerAdapter<WifiInfo>() {

    /**
     * This is read when a click fires, so it can be set or replaced after holders exist; while it
     * is null, clicks are ignored.
     */
    var listener: ItemClickListener<WifiInfo>? = null

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.wifi_item_wifi_info, group, false)
        return WifiInfoHolder(view)
    }

    inner class WifiInfoHolder(view: View) : BaseViewHolder2<Any, CountdownObserver>(view) {
        init {
            // layoutPosition is read when the click fires, not when the holder is built, so the
            // item looked up matches the row shown at that moment.
            view.debounceClicks {
                listener?.onItemClick(
                    it,
                    layoutPosition,
                    this@WifiInfoAdapter.adapter.items[layoutPosition] as WifiInfo
                )
            }
            (mBinding as CountdownObserver).infoIcon.debounceClicks {
                listener?.onItemClick(
                    it,
                    layoutPosition,
                    this@WifiInfoAdapter.adapter.items[layoutPosition] as WifiInfo
                )
            }

        }

        override fun bindData(item: Any) {
            val item = item as WifiInfo
            (mBinding as CountdownObserver).setItem(item)
            // Example: securityType 1 with signalLevel 2 gives wifi_icon_signal_unlock_3, while
            // any other security type with level 5 gives wifi_icon_signal_lock_0.
            val flags = item.signalLevel
            // Security type 1 uses the unlocked icon set; levels 1..4 map to icons 4..1, anything else to 0
            (mBinding as CountdownObserver).signalIcon.setImageResource(
                if (item.securityType == 1) {
                    when (flags) {
                        1 -> R.drawable.wifi_icon_signal_unlock_4
                        2 -> R.drawable.wifi_icon_signal_unlock_3
                        3 -> R.drawable.wifi_icon_signal_unlock_2
                        4 -> R.drawable.wifi_icon_signal_unlock_1
                        else -> R.drawable.wifi_icon_signal_unlock_0
                    }
                } else {
                    when (flags) {
                        1 -> R.drawable.wifi_icon_signal_lock_4
                        2 -> R.drawable.wifi_icon_signal_lock_3
                        3 -> R.drawable.wifi_icon_signal_lock_2
                        4 -> R.drawable.wifi_icon_signal_lock_1
                        else -> R.drawable.wifi_icon_signal_lock_0
                    }
                }
            )
        }
    }
}
