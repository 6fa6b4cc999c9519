package app.meldedor.ui

import app.home.menu.config.Track
import app.gallery.media.model.PageRecord
import com.app.module.data.store.MediaRepository
import com.app.module.event.MediaEvent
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
            while (iterator.element.hasNext()) {
                val next = iterator.element.next()
                target ?: continue
                val record = next.record!!
                if (record.id == target.id) {
                    val collection = ImageCleanFragment.bindingOf(owner).collection
                    collection?.totalSize = collection?.totalSize!! - next.size
                    (collection?.tracks as MutableCollection<Track>).remove(next)

                    ImageCleanFragment.bindingOf(owner).collectionState.update(collection)
                    MediaRepository.getInstance().remove(next)
                    EventBus.getDefault().post(
                        MediaEvent(2, ImageCleanFragment.bindingOf(owner).collection!!)
                    )
                }
            }
            owner.hideLoading()
        }
    }
}
