/*
 * Sums the sizes of a list of Track items and publishes the total through LiveData, then builds a
 * Group2 of named callbacks that each wait 700 ms, pick the items whose kind equals a fixed value
 * and append them to entry 1 of the TaskRegistry. The callbacks read items when they run, not when
 * they are built, so they see whatever setItems stored last.
 */
package app.junk.viewmodel

import androidx.lifecycle.MutableLiveData
import app.model.Group2
import app.cache.data.NamedAction as NamedCallback
import app.shell.Logger
import app.core.recycler.BaseViewModel
import app.home.menu.config.Track
import app.session.registry.TaskRegistry
import kotlinx.coroutines.delay

class JunkViewModel : BaseViewModel() {

    var totalSize: Long = 0L
    private var items: List<Track>? = null

    fun setItems(newItems: List<Track>?) {
        items = newItems
        // Reset before summing so a second call does not add onto the previous total.
        totalSize = 0L
        newItems?.forEach {
            totalSize += it.sizeBytes
            Logger.logWarning(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 9), o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 83) + totalSize + ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 86) + it.sizeBytes)
        }
        // Published once after the loop; a null or empty list publishes 0, and sizes 100 and 50
        // publish 150.
        totalSizeData.value = totalSize
    }



    val totalSizeData = MutableLiveData<Long>()

    fun buildCategories(): Group2 {
        val categories = mutableListOf<NamedCallback>()

        // The CategoryLoader entry is added first, and only when there are no items yet.
        if (items.isNullOrEmpty()) {
            categories.add(NamedCallback(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 226), CategoryLoader(this@JunkViewModel)))
        }

        categories.add(NamedCallback(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 53)) {
            // delay suspends, so this lambda runs as a coroutine.
            delay(700L)
            // Picks the items with kind 1; the other two callbacks use kinds 4 and 0 but append to
            // the same registry entry.
            val subset = filterByGroup(this@JunkViewModel, 1)
            TaskRegistry.getInstance().appendToEntry(1, subset)
            true
        })
        categories.add(NamedCallback(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 221)) {
            delay(700L)
            val subset = filterByGroup(this@JunkViewModel, 4)
            TaskRegistry.getInstance().appendToEntry(1, subset)
            true
        })
        categories.add(NamedCallback(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 126)) {
            delay(700L)
            val subset = filterByGroup(this@JunkViewModel, 0)
            TaskRegistry.getInstance().appendToEntry(1, subset)
            true
        })

        return Group2(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 170), "", categories)
    }

    companion object{
        init {
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 16)
        }

        // Items of the view model whose kind equals [wanted].
        @JvmStatic
        fun filterByGroup(vm: JunkViewModel, wanted: Int): MutableList<Track> {
            // Always a new list; it stays empty when items is null or nothing matches.
            val out = mutableListOf<Track>()
            vm.items?.forEach { track ->
                when (wanted) {
                    // A when with one branch works as an equality test between wanted and
                    // track.kind.
                    track.kind -> out.add(track)
                }
            }
            return out
        }
    }
}
