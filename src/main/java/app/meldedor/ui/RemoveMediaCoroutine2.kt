/*
 * On the main thread, drains a shared track iterator and removes each track owned by the given
 * record from the current category, then hides the loading indicator.
 */
package app.meldedor.ui

import app.home.menu.config.Track
import ui.model.TypedValue2
import app.tab.state.SelectionStore
import app.meldedor.ui.VideoListLoader.ListLoadCallback
import app.gallery.media.model.PageRecord
import com.vellafen.module.cyleLor.VideoCleanFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveMediaCoroutine2(
    private val owner: ListLoadCallback,
    private val iteratorRef: Ref.ObjectRef<Iterator<Track>>,
    private val media: PageRecord?
) {
    suspend fun invoke() {
        val dispatcher = Dispatchers.Main
        // Drops every item that belongs to the given record from the current category
        withContext(dispatcher) {
        while (iteratorRef.element.hasNext()) {
            val item = iteratorRef.element.next()
            // With no record, every remaining item is skipped, yet the iterator is still used up.
            if (media == null) continue
            val mediaItem: PageRecord = item.owner!!
            // Records are matched by title only, not by identity.
            if (mediaItem.title == media.title) {
                val currentCategory = VideoCleanFragment.modelOf(owner.loader.fragment).category
                currentCategory?.let {
                    // The category's size is lowered before the track leaves its items, so the two
                    // stay consistent.
                    it.size -= item.sizeBytes
                }
                (currentCategory!!.items as MutableCollection<Track>).remove(item)
                // The updated category is pushed to its state holder, the track's selection is
                // dropped, and a type-2 event carrying the category is posted, once for each
                // removed track.
                VideoCleanFragment.modelOf(owner.loader.fragment).categoryState.update(currentCategory)
                SelectionStore.getInstance().removeSelection(item)
                org.greenrobot.eventbus.EventBus.getDefault()
                    .post(TypedValue2(2, VideoCleanFragment.modelOf(owner.loader.fragment).category!!))
            }
        }
            owner.loader.fragment.hideLoading()
        }
    }
}
