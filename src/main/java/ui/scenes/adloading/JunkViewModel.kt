package ui.scenes.adloading

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import ad.dialog.AdDialog
import ad.slot.info.AdSlotInfo
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.recycler.BaseViewModel
import app.home.menu.config.Callback2
import app.home.menu.config.TripleConsumer
import app.model.Group2
import app.model.ParcelableItem
import app.model.SceneItem
import app.scenes.guide.BaseScene
import com.airbnb.lottie.LottieAnimationView
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlinx.coroutines.launch
import sdk.logging.ErrorLogger

/**
 * The state a scene page shares with its host and its step list: the scene shown, the steps in progress
 * ([groupLiveData]), and whether an ad is being loaded for the page ([awardAmount]). The page's animation
 * parts answer their callback once played; a view with no animation loaded has nothing to play and answers
 * at once.
 */
class JunkViewModel : BaseViewModel() {

    /** The page's log (the program's shared logger: the hotspot page's observers write to it). */
    val logger: ErrorLogger.Logger = ErrorLogger.getInstance()

    /** True while an ad for the page is loading. */
    val awardAmount = MutableLiveData<Boolean>()

    /** The steps the page runs; their states change as they run. */
    val groupLiveData = MutableLiveData<Group2?>()

    var scene: BaseScene? = null

    fun sceneData(): BaseScene = scene!!

    fun sceneInfo(): SceneItem = sceneData().getSceneState()

    /** What the envelope page was opened with (null when its intent held nothing under the page's key). */
    var sceneParams: ParcelableItem? = null
        private set

    /** Set once the envelope page's steps have ended, whether they ran through or one answered false. */
    val timeoutEvent = MutableLiveData<Boolean>()

    /** Whether the envelope page's ad step has handed its ad to the presenter. */
    var adShown = false
        private set

    fun setParams(params: ParcelableItem?) {
        sceneParams = params
    }

    /** The page's ad placement is named by no first-commit line: requests go out with an empty one. */
    fun adPresenter(): AdPresenter = AdPresenter("")

    fun markShown() {
        adShown = true
    }

    /** Shows the page's full-screen ad dialog; [onClosed] hears true once it is closed, false when no ad came. */
    fun showDialog(fragmentManager: FragmentManager, onClosed: (Boolean) -> Unit) {
        AdDialog.build("", true) { status ->
            if (status == AdStatus.CLOSE || status == AdStatus.ERROR) onClosed(status == AdStatus.CLOSE)
        }.show(fragmentManager, null)
    }

    /** The same dialog for the page's ad wait (ui.scenes.adloading.AdLoadingObserver). */
    fun showAdDialog(fragmentManager: FragmentManager, callback: Callback2<Boolean>) =
        showDialog(fragmentManager) { callback.accept(it) }

    /** The page's ad slot; its placement is named by no first-commit line. */
    val adHelper = AdHelper()

    class AdHelper {
        fun currentAd(): AdSlotInfo = AdSlotInfo("")
    }

    /**
     * Runs [group]'s steps one after another (state 2 while running, 3 when done); after each step
     * [onStep] hears the step count, the step's index and its answer.
     */
    fun runSteps(group: Group2?, onStep: TripleConsumer<Int, Int, Boolean>) {
        groupLiveData.value = group
        val tasks = group?.tasks ?: return
        viewModelScope.launch {
            tasks.forEachIndexed { index, task ->
                task.state = 2
                groupLiveData.value = group
                val done = task.block()
                task.state = 3
                groupLiveData.value = group
                onStep.accept(tasks.size, index, done)
            }
        }
    }

    /** The opening part, shown while the step list comes up. */
    fun playResultAnim(view: LottieAnimationView, callback: Callback2<Boolean>) = playOnce(view, callback)

    /** Loops while the steps run; [playEndAnim] ends it. */
    fun playStartAnim(view: LottieAnimationView, callback: Callback2<Boolean>) {
        if (view.composition == null) return
        view.repeatCount = ValueAnimator.INFINITE
        view.playAnimation()
    }

    fun playEndAnim(view: LottieAnimationView, callback: Callback2<Boolean>) {
        view.cancelAnimation()
        playOnce(view, callback)
    }

    /** The closing part, after the steps. */
    fun playProgressAnim(view: LottieAnimationView, callback: Callback2<Boolean>) = playOnce(view, callback)

    private fun playOnce(view: LottieAnimationView, callback: Callback2<Boolean>) {
        if (view.composition == null) {
            callback.accept(true)
            return
        }
        view.repeatCount = 0
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.removeAnimatorListener(this)
                callback.accept(true)
            }
        })
        view.playAnimation()
    }
}
