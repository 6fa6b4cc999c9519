/*
 * Adapter for the Wi-Fi list's state row. Each holder hooks a debounced click once, when it is
 * created, and reports the tapped row's item to listener; binding sets nothing on the view.
 */
package app.wifi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.recycler.BaseRecyclerAdapter
import app.core.ui.list.listener.ItemClickListener
import app.core.view.debounceClicks
import app.wifi.R
import app.wifi.feature.ui.databinding.WifiItemWifiStateBinding
import com.vellafen.sceneslib.manager.network.WifiState

/** The Wi-Fi list's state row; a tap hands the state to [listener], which offers its fix. */
class WifiStateBinder : BaseRecyclerAdapter<WifiState>() {

    var listener: ItemClickListener<WifiState>? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        StateHolder(inflater.inflate(R.layout.wifi_item_wifi_state, parent, false))

    inner class StateHolder(view: View) : BaseViewHolder2<WifiState, WifiItemWifiStateBinding>(view) {
        init {
            view.debounceClicks {
                // The item is looked up by the holder's current layout position in the adapter's
                // list, so it follows rows that have moved since binding; with no listener set,
                // the tap does nothing.
                listener?.onItemClick(it, layoutPosition, this@WifiStateBinder.adapter.items[layoutPosition] as WifiState)
            }
        }

        override fun bindData(data: WifiState) {}
    }
}
