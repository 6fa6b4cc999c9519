package Api.base.core.adapter

import com.drakeet.multitype.MultiTypeAdapter

/** A multi-type list adapter whose page hands it each new list whole. */
class BindingListAdapter : MultiTypeAdapter() {

    @Suppress("NotifyDataSetChanged")
    fun submit(list: List<*>) {
        items = list.filterNotNull()
        notifyDataSetChanged()
    }
}
