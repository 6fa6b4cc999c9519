package app.meldedor.media

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.recycler.BaseViewModel
import app.home.menu.config.Category
import app.net.model.PayResult
import common.livedata.CashLiveData

/** The media-clean pages' shared state: the chosen sort/filter flag and whether "select all" shows. */
class CyleLorViewModel : BaseViewModel() {
    val sortType = MutableLiveData(0)
    val selectAllVisible = MutableLiveData<Boolean?>()
    var selectAllVisibleDefault = true
    var mode = 0

    // The category page's observer reads the mode under this name.
    val selectedMode: Int
        get() = mode

    /** The scan group the page was opened for (handed over in ContentHolder). */
    var category: Category? = null

    // The document list's visibility observer reads the scan group under this name.
    val currentGroup: Category?
        get() = category

    // The document page's clean button reads the scan group under this name.
    var defaultPage: Category?
        get() = category
        set(value) {
            category = value
        }

    /** The category again each time a deleted file has left it (its size and files changed). */
    val categoryState = CashLiveData<Category>()

    /** The answer to the system's delete confirmation, for the video page. */
    val mediaLiveData = MutableLiveData<PayResult>()

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CyleLorViewModel() as T
    }
}
