package app.base.core.api.config

import androidx.lifecycle.MutableLiveData

object AppConfig {
    /** When the app's configuration last changed, in ms; the start-up session ends early on a change. */
    val state = MutableLiveData<Long?>()
}
