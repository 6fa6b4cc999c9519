package app.meldedor.ui

import app.home.menu.config.Track
import ui.model.TypedValue2
import cleaner.module.media.selection.ToggleItemHandler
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
            if (media == null) continue
            val mediaItem: PageRecord = item.owner!!
            if (mediaItem.title == media.title) {
                val currentCategory = VideoCleanFragment.modelOf(owner.outer.fragment).currentCategory
                currentCategory?.let {
                    it.timestamp -= item.sizeBytes
                }
                (currentCategory!!.children as MutableCollection<Track>).remove(item)
                VideoCleanFragment.modelOf(owner.outer.fragment).repository.removeCategory(currentCategory)
                ToggleItemHandler.SelectionStore.getInstance().removeSelection(item)
                org.greenrobot.eventbus.EventBus.getDefault()
                    .post(TypedValue2(2, VideoCleanFragment.modelOf(owner.outer.fragment).currentCategory!!))
            }
        }
            owner.outer.fragment.hideLoading()
        }
    }
}
