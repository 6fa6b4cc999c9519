/*
 * Keeps one shared ordered list of selected tracks and republishes it through live data after
 * every change; the lazy instance is unsynchronized.
 */
package app.tab.state

import app.home.menu.config.Track
import common.livedata.CashLiveData
import kotlin.LazyThreadSafetyMode

class SelectionStore {

    val selectedItems = mutableListOf<Track>()

    val selectionLiveData = CashLiveData<List<Track>>()

    companion object {
        private val store by lazy(LazyThreadSafetyMode.NONE) { SelectionStore() }
        fun getInstance() = store
    }

    /**
     * Duplicates within entities are added once; with clearFirst, [a,b,c] plus [a] gives [b,c,a],
     * otherwise it stays [a,b,c].
     */
    fun addSelections(entities: List<Track>, clearFirst: Boolean) {
        // removing first makes the entities be re-added at the end
        if (clearFirst) selectedItems.removeAll(entities)
        entities.forEach { if (!selectedItems.contains(it)) selectedItems.add(it) }
        selectionLiveData.update(selectedItems)
    }

    fun toggleSelection(entity: Track) {
        // Adds the track if absent, otherwise removes it.
        if (!selectedItems.contains(entity)) selectedItems.add(entity) else selectedItems.remove(entity)
        selectionLiveData.update(selectedItems)
    }

    fun removeSelection(entity: Track) {
        if (selectedItems.contains(entity))
            selectedItems.remove(entity)
        // Publishes even when nothing was removed.
        selectionLiveData.update(selectedItems)
    }

    fun clearSelection() {
        selectedItems.clear()
        selectionLiveData.update(selectedItems)
    }
}
