package app.core.view

import androidx.fragment.app.FragmentActivity
import app.home.menu.config.Callback2

/** The request [ActivityCallbackLambda] retries: its failed attempts are counted in [RequestState.instance]. */
internal object ActivityUtils {
    val logger = RequestState()

    class RequestState {
        var instance = 0

        /** Asks again; no line shows what is asked. */
        fun startRequest(activity: FragmentActivity, completion: Callback2<Boolean?>) {
        }
    }
}
