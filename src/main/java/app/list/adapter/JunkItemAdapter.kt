package app.list.adapter

import com.drakeet.multitype.MultiTypeAdapter

/** The multi-type list adapter the pages register their row binders on. */
class JunkItemAdapter : MultiTypeAdapter() {

    fun setData(list: List<Any>) {
        items = list
    }

    fun updateItems(list: List<Any>) = setData(list)
}
