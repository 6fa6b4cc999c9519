package app.config.api.model

import androidx.lifecycle.MutableLiveData

/** The session: the online configuration that the server gave, once it has arrived. */
object SessionManager {

    @JvmStatic
    val runtimeRef = MutableLiveData<OnlineConfig?>()

    @JvmStatic
    fun getSession(): OnlineConfig? = runtimeRef.value
}
