/*
 * Serves a fixed set of twelve ItemEntry pages through NetworkHub.ApiService, wrapped in an
 * already-completed Single. fetchPages builds each entry with addItem in a set order. fetchRange
 * always returns an error Single instead.
 */
package app.cpu.feed

import app.chat.sync.FeedItem
import app.chat.sync.ItemEntry
import app.chat.sync.NetworkHub
import io.reactivex.rxjava3.core.Single

class ItemListProvider : NetworkHub.ApiService {

    /**
     * Builds an entry from key, the id as a string, and the same resolved-string call for each
     * entry, then appends it.
     */
    fun addItem(list: MutableList<ItemEntry>, id: Int, key: String) {
        val item = ItemEntry(key, id.toString(), o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 34))
        list.add(item)
    }

    override fun fetchPages(): Single<MutableList<ItemEntry>> {
        // A capacity of 25 covers the twelve entries, so the list never grows.
        val arrList = ArrayList<ItemEntry>(25)
        // Insertion order is kept and ids are not sorted; for example, 1022 comes before 1006.
        addItem(arrList, 1022, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 76))
        addItem(arrList, 1081, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 180))
        addItem(arrList, 1043, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 28))
        addItem(arrList, 1025, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 194))
        addItem(arrList, 1042, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 251))
        addItem(arrList, 1080, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 217))
        addItem(arrList, 1035, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 204))
        addItem(arrList, 1007, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 212))
        addItem(arrList, 1012, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 98))
        addItem(arrList, 1034, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 122))
        addItem(arrList, 1006, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 176))
        addItem(arrList, 1068, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 233))
        // Single.just emits this list as soon as it is subscribed to.
        return Single.just<MutableList<ItemEntry>>(arrList)
    }

    override fun fetchRange(start: Int, end: Int): Single<MutableList<FeedItem>> {
        // Subscribers get this through onError and nothing is thrown; start and end are ignored.
        val err = IllegalStateException(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 98))
        return Single.error<MutableList<FeedItem>>(err)
    }
}
