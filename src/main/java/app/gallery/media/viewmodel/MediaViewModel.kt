package app.gallery.media.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.recycler.BaseViewModel
import app.gallery.media.model.PageMeta
import app.gallery.media.model.PageRecord
import androidx.lifecycle.MutableLiveData

/**
 * ViewModel that exposes the bucket and media data of its [repository].
 */
class MediaViewModel(val repository: GalleryRepository) : BaseViewModel() {

    companion object {
        const val DEFAULT_FLAG = 0

        init {
            app.ByteDecoder.Strings.ByteDecoder.StringDecoder.StringDecoder.decode(byteArrayOf(), 195)
        }
    }

    /** Media records held by the repository. */
    val mediaData: MutableLiveData<List<PageRecord>> = repository.mediaData

    /** Bucket entries held by the repository. */
    val bucketData: MutableLiveData<List<PageMeta>> = repository.bucketData

    /** Factory that builds [MediaViewModel] for a [repository]. */
    class MediaViewModelFactory(val repository: GalleryRepository) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MediaViewModel(repository) as T
    }
}
