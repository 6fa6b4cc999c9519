/*
 * Removes the currently selected tracks for an ImageCleanFragment: it copies SelectionStore's
 * selection, stores a new TrashManager on the fragment and passes it the copy. When TrashManager
 * reports back with a PageRecord, a coroutine runs RemoveMediaCoroutine over an iterator of that
 * same copy.
 */
package app.meldedor.ui

import kotlin.jvm.internal.Ref
import app.home.menu.config.Callback2
import app.home.menu.config.Track
import app.storage.util.CoroutineLauncher
import app.tab.state.SelectionStore
import app.gallery.trash.TrashManager
import app.gallery.media.model.PageRecord

class DocumentScanTask(@JvmField val fragment: ImageCleanFragment) : Runnable {
    override fun run() {
        try {
            val items: MutableList<Track> =
                ArrayList<Track>()
            // A separate list keeps the snapshot the callback iterates distinct from the store's
            // own list.
            items.addAll(SelectionStore.getInstance().selectedItems)
            fragment.cleanDataStore = TrashManager()
            fragment.cleanDataStore?.removeTracks(
                fragment.requireActivity(),
                items,
                object : Callback2<PageRecord?> {
                    override fun accept(`object`: PageRecord?) {
                        val record =
                            `object` as PageRecord?
                        val iteratorRef = Ref.ObjectRef<Iterator<Track>>()
                        iteratorRef.element = items.iterator()
                        CoroutineLauncher.launch { RemoveMediaCoroutine(fragment, iteratorRef, record).invoke() }
                    }
                })
        } catch (ignored: Exception) {
        }
    }
}
