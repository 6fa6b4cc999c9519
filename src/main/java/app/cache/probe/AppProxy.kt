package app.cache.probe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The app-wide state that the start-up, the session and the main screen share. */
object AppProxy {

    /** True once the application's start-up modules have run. */
    @JvmStatic
    val readyState = MutableLiveData<Boolean>()

    /** Set to true when a new tab configuration arrives: the main screen rebuilds its tabs. */
    private val tabConfig = MutableLiveData<Boolean>()

    /** Review mode: the store reviews the app; some tabs and texts are held back. */
    @JvmStatic
    var reviewMode = false

    @JvmStatic
    fun tabConfigEvent(): LiveData<Boolean> = tabConfig

    @JvmStatic
    fun isReviewMode(): Boolean = reviewMode
}
