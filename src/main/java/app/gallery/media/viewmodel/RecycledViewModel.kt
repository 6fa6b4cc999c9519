/*
 * Exposes two repository-backed lists to the UI and writes new entries through the same repository
 * on a background thread. The nested factory passes the repository into the view model, so the
 * provider can build it with that dependency.
 */
package app.gallery.media.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.core.recycler.BaseViewModel
import app.gallery.data.RecycledFile
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import codec.strings.StringDecoder

class RecycledViewModel(
    private val dao: MediaRepository
) : BaseViewModel() {

    val items: LiveData<List<RecycledFile>> = dao.albumMedia

    val trash: LiveData<List<RecycledFile>> = dao.videoMedia

    // One specific type key selects the second list, any other key the first.
    fun itemsFor(type: String) =
        when (type) {
            StringDecoder.decode(byteArrayOf(), 165) -> trash
            else -> items
        }

    fun insert(item: RecycledFile) {
        // Runs on the IO dispatcher so the repository write stays off the main thread;
        // viewModelScope cancels the job when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            dao.insert(item)
        }
    }

    class Factory(
        private val dao: MediaRepository
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a RecycledViewModel, so the cast is unchecked.
            return RecycledViewModel(dao) as T
        }
    }
}
