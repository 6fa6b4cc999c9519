/*
 * Hands its continuation to the request's activity through onAdLoadingFinished only when invoked
 * with true; a false call does not touch the continuation.
 */
package ui.scenes.adloading

import launcher.scene.page.ScenesLandingActivity as ScenesContainerActivity
import kotlin.coroutines.Continuation

/**
 * Finishes the activity's ad loading when invoked with true.
 */
class AdDismissLambda(
    private val outer: ScenesContainerActivity.AdLoadingRequest,
    private val continuation: Continuation<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            outer.activity.onAdLoadingFinished(continuation)
        }
    }
}
