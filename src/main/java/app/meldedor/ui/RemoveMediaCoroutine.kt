/*
 * On the main dispatcher, drains a shared track iterator and removes each track whose owner record
 * id equals the target's id from the fragment's current category. Every match lowers the
 * category's byte total, is taken out of its items, is pushed into categoryState, is dropped from
 * the selection store and is announced by an event of type 2. The loading indicator is hidden once
 * the loop ends.
 */
package app.meldedor.ui

import app.home.menu.config.Track
import app.gallery.media.model.PageRecord
import app.tab.state.SelectionStore
import ui.model.TypedValue2 as MediaEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/**
 * 媒体移除协程块 - remove the matching media items on the main thread
 */
class RemoveMediaCoroutine(
    private val owner: ImageCleanFragment,
    private val iterator: Ref.ObjectRef<Iterator<Track>>,
    private val target: PageRecord?
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            // The iterator sits in a shared Ref and is consumed here. When target is null, every
            // remaining track is skipped unchanged.
            while (iterator.element.hasNext()) {
                val next = iterator.element.next()
                target ?: continue
                val record = next.owner!!
                if (record.id == target.id) {
                    val collection = ImageCleanFragment.modelOf(owner).category
                    // Example: a size of 500 and a track of 120 bytes leaves 380.
                    collection?.size = collection?.size!! - next.sizeBytes
                    (collection?.items as MutableCollection<Track>).remove(next)

                    // The state update follows the mutation, so observers see the reduced
                    // collection.
                    ImageCleanFragment.modelOf(owner).categoryState.update(collection)
                    SelectionStore.getInstance().removeSelection(next)
                    EventBus.getDefault().post(
                        MediaEvent(2, ImageCleanFragment.modelOf(owner).category!!)
                    )
                }
            }
            owner.hideLoading()
        }
    }
}
