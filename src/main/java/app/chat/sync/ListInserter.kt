/*
 * Consumer that records a string in the ad store, then inserts each received item into the view
 * model's current list at a fixed index and republishes it as a Success.
 */
package app.chat.sync

import app.ad.storage.AdPrefs
import app.core.result.Holder
import io.reactivex.rxjava3.functions.Consumer

class ListInserter<T>(val source: FeedViewModel, val index: Int) : Consumer<ListItem> {
    override fun accept(item: ListItem) {
        val store = AdPrefs.getStore()
        // each byte is XOR-chained with the one before it; the first uses a fixed key
        val bytes = byteArrayOf()
        for (i in 23 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 213).toByte()
        store.record(String(bytes, Charsets.UTF_8))

        // The !! throws if the subject holds no value, and a null list inside the holder is
        // treated as empty.
        val current = source.resultSubject.value!!.value
        val items = source.resultSubject
        val updated = (current ?: emptyList()).toMutableList()
        // An index at or past the size is skipped, so index 0 on an empty list adds nothing, yet a
        // new list is still published.
        if (index < updated.size) {
            updated.add(index, item)
        }
        items.setValue(Holder.Success<List<Any>>(updated))
    }
}
