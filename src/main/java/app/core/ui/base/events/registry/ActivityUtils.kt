package app.core.ui.base.events.registry

import androidx.lifecycle.Observer

/** Where the app leaves the party it wants told when the keep-alive state turns on or off. */
class ActivityUtils {

    @JvmField
    var boolCallback: Observer<Boolean>? = null

    companion object {
        private val instance = ActivityUtils()

        @JvmStatic
        fun getInstance(): ActivityUtils = instance
    }
}
