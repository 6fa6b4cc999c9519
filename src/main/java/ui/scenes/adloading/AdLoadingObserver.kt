package ui.scenes.adloading

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.home.menu.config.Callback2
import launcher.scene.page.ScenesLandingActivity as ScenesContainerActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.Result
import kotlin.coroutines.Continuation

/**
 * Observer of the view model's ad flag. Once the flag turns true it stops observing
 * and, after a short delay, shows the ad dialog. When the dialog calls back, the flag
 * is reset and a result already held by the activity resumes [continuation].
 */
class AdLoadingObserver(
    private val activity: ScenesContainerActivity,
    private val continuation: Continuation<Boolean>
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            // Stop observing the ad flag
            activity.observer?.let { activity.viewModel.awardAmount.removeObserver(it) }
            activity.lifecycleScope.launch {
                // 1 second delay before showing ad dialog
                delay(1000)
                activity.handler.post {
                    // Show ad dialog
                    activity.viewModel.showAdDialog(
                        activity.supportFragmentManager,
                        object : Callback2<Boolean> {
                            override fun accept(t: Boolean) {
                                activity.viewModel.awardAmount.value = false
                                if (activity.hasPendingAdResult) {
                                    continuation.resumeWith(Result.success(activity.pendingAdResult))
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
