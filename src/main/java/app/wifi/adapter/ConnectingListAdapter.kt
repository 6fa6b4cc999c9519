package app.wifi.adapter

import com.drakeet.multitype.MultiTypeAdapter

/** The connecting dialog's list of steps: its rows are handed over whole. */
class ConnectingListAdapter : MultiTypeAdapter() {

    fun updateItems(list: List<*>?) {
        items = list.orEmpty().filterNotNull()
    }

    @Suppress("NotifyDataSetChanged")
    fun buildItems(list: List<*>?) {
        updateItems(list)
        notifyDataSetChanged()
    }

    // the connection's progress (percent) moved on: the rows redraw
    @Suppress("NotifyDataSetChanged")
    fun refreshItem(progress: Float?) {
        notifyDataSetChanged()
    }
}
