package app.meldedor.media

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.recycler.BaseViewModel

/** The media-clean pages' shared state: the chosen sort/filter flag and whether "select all" shows. */
class CyleLorViewModel : BaseViewModel() {
    val sortType = MutableLiveData(0)
    val selectAllVisible = MutableLiveData<Boolean?>()
    var selectAllVisibleDefault = true
    var mode = 0

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CyleLorViewModel() as T
    }
}
