/*
 * Copies the current selection, installs a fresh TrashManager on the fragment and asks it to
 * remove those tracks. Its callback then launches a coroutine that walks the copied list through a
 * shared iterator. Any exception thrown in run is swallowed.
 */
package app.meldedor.ui

import app.storage.util.CoroutineLauncher
import app.home.menu.config.Callback2
import app.home.menu.config.Track
import app.tab.state.SelectionStore
import app.gallery.trash.TrashManager
import app.gallery.media.model.PageRecord
import com.vellafen.module.cyleLor.VideoCleanFragment
import kotlin.jvm.internal.Ref

class VideoListLoader(
    val fragment: VideoCleanFragment
) : Runnable {

    override fun run() {
        try {
            // This snapshot keeps later selection changes from altering the list handed to removal
            // and to the callback.
            val selected = ArrayList<Track>()
            selected.addAll(SelectionStore.getInstance().selectedItems)
            fragment.trashManager = TrashManager()
            val trash = fragment.trashManager

            if (trash != null) {
                val clazz = fragment.requireActivity()
                trash.removeTracks(clazz, selected, ListLoadCallback(this, selected))
            }
        } catch (e: Exception) {}
    }

    class ListLoadCallback(
        val loader: VideoListLoader,
        val list: List<Track>
    ) : Callback2<PageRecord?> {

        override fun accept(o: PageRecord?) {
            // The cast throws if null is delivered, even though the parameter type allows it.
            this.doInvoke(o as PageRecord)
        }

        private fun doInvoke(o: PageRecord) {
            // Walk the selected items one by one inside the coroutine
            val iterator = Ref.ObjectRef<Iterator<Track>>()
            // The ObjectRef gives the coroutine a mutable holder, so it can advance the same
            // iterator across suspensions.
            iterator.element = list.iterator()

            CoroutineLauncher.launch { RemoveMediaCoroutine2(this, iterator, o).invoke() }
        }
    }
}
