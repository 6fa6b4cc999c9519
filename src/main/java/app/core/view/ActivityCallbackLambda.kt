/*
 * Handles an activity request's result code: -1 reports true; anything else retries through
 * ActivityUtils.logger until its shared counter reaches 2, then reports false.
 */
package app.core.view

import androidx.fragment.app.FragmentActivity
import app.home.menu.config.Callback2

internal class ActivityCallbackLambda(
    private val completion: Callback2<Boolean?>,
    private val activity: FragmentActivity
) : (Int?) -> Unit {
    override operator fun invoke(result: Int?) {
        // Anything but RESULT_OK (-1) counts as a failed attempt
        if (result == null || result != -1) {
            val instance = ActivityUtils.logger
            // Pre-increment from 0: the first failure makes 1 and retries, the second makes 2 and
            // reports false.
            if (++instance.instance >= 2) {
                completion.accept(false)
                return
            }
            val activity = activity
            instance.startRequest(activity, completion)
            return
        }
        completion.accept(true)
    }
}
