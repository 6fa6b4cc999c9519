/*
 * Supplies a fixed channel list to the NetworkHub API: fetchPages returns eight hard-coded entries
 * at once, while fetchRange always fails, so this provider yields channels but never items.
 */
package app.cpu.feed

import app.chat.sync.FeedItem
import app.chat.sync.ItemEntry
import app.chat.sync.NetworkHub
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.single.SingleError
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import io.reactivex.rxjava3.core.Single

class CpuChannelProvider : NetworkHub.ApiService {

    /**
     * Entries come out in insertion order, not sorted by id, and SingleJust hands this one list to
     * every subscriber.
     */
    override fun fetchPages(): Single<List<ItemEntry>> {
        val items = ArrayList<ItemEntry>(25)

        items.addEntry(1057, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 156))
        items.addEntry(1064, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 227))
        items.addEntry(1060, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 66))
        items.addEntry(1059, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 236))
        items.addEntry(1063, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 50))
        items.addEntry(1066, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 70))
        items.addEntry(1061, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 54))
        items.addEntry(1062, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 151))

        return SingleJust<List<ItemEntry>>(items)
    }

    override fun fetchRange(start: Int, count: Int): Single<List<FeedItem>> {
        // start and count are ignored; justSupplier gives the same exception instance, created
        // here, to each subscriber.
        val error = Functions.justSupplier<Throwable>(IllegalStateException(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 185)))
        return SingleError<List<FeedItem>>(error)
    }

    /**
     * The id becomes the second ItemEntry argument as decimal text, so 1057 gives "1057"; the
     * third argument is the same for every entry.
     */
    fun MutableList<ItemEntry>.addEntry(categoryId: Int, tag: String) {
        add(ItemEntry(tag, categoryId.toString(), ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 32)))
    }
}
