package ui.scenes.adloading

import app.home.menu.config.Callback2
import app.shell.Logger
import codec.strings.StringDecoder
import codec.strings.TextBuilder
import launcher.scene.page.ScenesLandingActivity as ScenesContainerActivity
import kotlin.Result
import kotlin.coroutines.Continuation

/**
 * Receives the ad result. While the view model's ad flag is still set, the result is
 * kept on the activity; otherwise it resumes the waiting coroutine.
 */
class AdResultHandler(
    private val outer: ScenesContainerActivity.AdLoadingRequest,
    private val continuation: Continuation<Boolean>
) : Callback2<Boolean> {
    override fun accept(t: Boolean) {
        Logger.logWarning(
            StringDecoder.decode(byteArrayOf(), 118),
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 158) + t
        )
        val activity = outer.activity
        val result = TextBuilder.flagOf(byteArrayOf(), 227, t)
        val adFlag = (activity.requireViewModel() as JunkViewModel).awardAmount.value
        if (adFlag != null && adFlag) {
            activity.hasPendingAdResult = true
            activity.pendingAdResult = result
        } else {
            continuation.resumeWith(Result.success(result))
        }
    }
}
