/*
 * Shows a menu of ParcelableRecord entries, each row an icon and a label chosen by the record's
 * numeric type, and forwards row taps to an optional listener. onCreateViewHolder inflates
 * wifi_item_dialog_menu, bindData picks the drawable and label for each type, and the holder's
 * init wires a debounced click handler that looks up the tapped record by position and hands it,
 * with the view and position, to onItemClickListener.
 */
package app.wifi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.view.debounceClicks
import app.core.recycler.BaseRecyclerAdapter
import app.core.recycler.ItemClickListener
import app.wifi.R
import app.wifi.databinding.WifiTextImageBinding
import app.model.descriptor.ParcelableRecord
import lib.ui.ext.loadImage
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder

class WifiMenuAdapter : BaseRecyclerAdapter<ParcelableRecord>() {
	/**
	 * Read at click time rather than when a holder is created, so a listener set or cleared after
	 * rows exist still takes effect; while it is null, taps do nothing.
	 */
	var onItemClickListener: ItemClickListener? = null

	override fun onCreateViewHolder(inflater: LayoutInflater,
									group: ViewGroup): RecyclerView.ViewHolder {
		val view = inflater.inflate(R.layout.wifi_item_dialog_menu, group, false)
		return MenuViewHolder(view)
	}

	inner class MenuViewHolder(view: View) : BaseViewHolder2<ParcelableRecord, WifiTextImageBinding>(view) {
		override fun bindData(data: ParcelableRecord) {
			// Types with no branch here set neither icon nor label, so a recycled holder keeps
			// whatever the previous record displayed.
			when (data.type) {
				4 -> {
					(mBinding as WifiTextImageBinding).icon.loadImage(
							R.drawable.wifi_icon_pop_speed_up)
					// Decode the label in place: each byte is XOR-chained with the previous one.
					val bytes = byteArrayOf()
					var i = 11
					while (i >= 1) {
						bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
						i--
					}
					bytes[0] = (bytes[0].toInt() xor 131).toByte()
					(mBinding as WifiTextImageBinding).text.text = String(bytes, Charsets.UTF_8)
				}
				// Every branch from here on gets its label from StringDecoder.decode with an
				// inline byte array and an integer key; ByteDecoder is the same class under an
				// import alias.
				12 -> {
					(mBinding as WifiTextImageBinding).icon.loadImage(
							R.drawable.wifi_icon_pop_speed_test)
					(mBinding as WifiTextImageBinding).text.text = StringDecoder.decode(byteArrayOf(), 46)
				}
				9 -> {
					(mBinding as WifiTextImageBinding).icon.loadImage(
							R.drawable.wifi_icon_pop_signal_boost)
					(mBinding as WifiTextImageBinding).text.text = ByteDecoder.decode(byteArrayOf(), 121)
				}
				11 -> {
					(mBinding as WifiTextImageBinding).icon.loadImage(
							R.drawable.wifi_icon_pop_security)
					(mBinding as WifiTextImageBinding).text.text = ByteDecoder.decode(byteArrayOf(), 25)
				}
				1005 -> {
					(mBinding as WifiTextImageBinding).icon.loadImage(
							R.drawable.wifi_icon_pop_hotspot_info)
					(mBinding as WifiTextImageBinding).text.text = StringDecoder.decode(byteArrayOf(), 251)
				}
				1006 -> {
					(mBinding as WifiTextImageBinding).icon.loadImage(
							R.drawable.wifi_icon_pop_report_fishing)
					(mBinding as WifiTextImageBinding).text.text = StringDecoder.decode(byteArrayOf(), 67)
				}
				1007 -> {
					(mBinding as WifiTextImageBinding).icon.loadImage(
							R.drawable.wifi_icon_pop_disconnect)
					(mBinding as WifiTextImageBinding).text.text = ByteDecoder.decode(byteArrayOf(), 221)
				}
				1008 -> {
					(mBinding as WifiTextImageBinding).icon.loadImage(
							R.drawable.wifi_icon_pop_password_connect)
					(mBinding as WifiTextImageBinding).text.text = ByteDecoder.decode(byteArrayOf(), 87)
				}
			}
		}

		init {
			debounceClicks(view) { clickedView ->
				val listener = onItemClickListener
				if (listener != null) {
					// layoutPosition is the row's place as currently drawn, and it serves as the
					// index into adapter.items for the record passed to the listener.
					val position = layoutPosition
					listener.onItemClick(clickedView, position, adapter.items[position] as ParcelableRecord)
				}
			}
		}
	}
}
