/*
 * Drives a Lottie-animated scene that shows scan progress and a retry count, then reports a
 * Boolean result to a caller-supplied callback. Two view models cooperate: SecurityCheckViewModel,
 * scoped to this fragment, supplies progress, retry count and task data, while JunkViewModel,
 * scoped to the activity, plays the start, loop, end and result animations and runs the steps. The
 * base class calls playAnimation, playLoop and showTaskList with a status callback. resultCallback
 * should be set, as newInstance does, before a result arrives, because a null callback silently
 * drops it.
 */
package app.scenes.securitycheck.ui

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import com.vellafen.sceneslib.ui.LottieFragment
import app.device.util.createColoredText
import app.core.recycler.BaseViewModel
import app.device.util.createSizedText
import app.crash.FragmentCommitter
import app.lib.scenes.R
import app.lib.scenes.databinding.SecurityCheckBinding
import ui.scenes.adloading.JunkViewModel
import ui.scenes.adloading.ViewModelFactory
import app.core.feature.scenes.task.ui.TaskFragment
import app.home.menu.config.Callback2
import codec.strings.StringDecoder as ByteDecoder
import ooOoOo00.oo0o0O0O.oooO0oO
import java.util.Locale

class SecurityCheckFragment : LottieFragment() {

    companion object {
        private val TAG = ByteDecoder.decode(byteArrayOf(), 112)

        fun newInstance(callback: Callback2<Boolean>) = SecurityCheckFragment().apply { resultCallback = callback }
    }

    var resultCallback: Callback2<Boolean>? = null

    /**
     * Created lazily on first access with this fragment as owner, so each fragment instance gets
     * its own SecurityCheckViewModel.
     */
    val securityViewModel: SecurityCheckViewModel by lazy {
        ViewModelProvider(this, SecurityCheckViewModelFactory())[SecurityCheckViewModel::class.java]
    }
    
    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_security_check
    }
    
    override fun getViewModel(): BaseViewModel {
        // Activity-scoped, so every fragment in the same activity that asks for JunkViewModel this
        // way gets the same instance.
        return ViewModelProvider(requireActivity(), ViewModelFactory())[JunkViewModel::class.java]
    }
    
    override fun initData() {
        super.initData()
    }
    
    override fun initObserver() {
        super.initObserver()
        // Progress is formatted with the default locale, then the whole text plus "%" is passed
        // with progressText as the part sized at 36.
        securityViewModel.progress.observe(viewLifecycleOwner) { progress ->
            val progressText = String.format(Locale.getDefault(), oooO0oO.ooOooO(byteArrayOf(), 137), progress)
            val spannableString = createSizedText("${progressText}%", arrayOf(progressText), 36)
            db.tvProgress.text = spannableString
        }
        // The count sits between a decoded prefix and suffix; a null value would be concatenated
        // as "null".
        securityViewModel.retryCount.observe(viewLifecycleOwner) { txNum ->
            db.tvCount.text = oooO0oO.ooOooO(byteArrayOf(), 6) + txNum + oooO0oO.ooOooO(byteArrayOf(), 38)
        }
    }

    override fun initView() {
        val scanningText = createColoredText(
            ByteDecoder.decode(byteArrayOf(), 78),
            arrayOf(),
            Color.parseColor(oooO0oO.ooOooO(byteArrayOf(), 253))
        )
        db.descLayout.tvDesc.text = scanningText

        // Observe status
        (mModel as JunkViewModel).awardAmount.observe(this, VisibilityObserver(this))

        // Set up toolbar
        db.toolbarLayout.statusBar.setBackgroundResource(android.R.color.transparent)
        db.toolbarLayout.toolbar.apply {
            title = (mModel as JunkViewModel).sceneInfo().title
            navigationIcon = null
        }
    }
    
    /**
     * The end animation is requested on each step report whose count reaches total - 1, so with
     * total 5 it fires at count 4 and any higher count.
     */
    override fun playAnimation(statusCallback: Callback2<Boolean>) {
        (mModel as JunkViewModel).playStartAnim(db.lottieView, statusCallback)
        
        (mModel as JunkViewModel).runSteps(securityViewModel.getTaskData()) { total, count, completed ->
            if (count >= total - 1) {
                // Only trigger when close to completion
                (mModel as JunkViewModel).playEndAnim(db.lottieView, statusCallback)
            }
        }
    }

    override fun playLoop(statusCallback: Callback2<Boolean>) {
        // Falls back to 0 when retryCount has not emitted a value yet.
        val tx = securityViewModel.retryCount.value ?: 0
        (mModel as JunkViewModel).sceneInfo().update(
            ByteDecoder.decode(byteArrayOf(), 229) + tx + ByteDecoder.decode(byteArrayOf(), 75)
        )
        (mModel as JunkViewModel).playProgressAnim(db.lottieView, statusCallback)
    }
    
    override fun showTaskList(statusCallback: Callback2<Boolean>) {
        // Called only for its effect; the returned task data is ignored here.
        securityViewModel.getTaskData()
        val fragmentManager = getChildFragmentManager()
        // The child fragment manager ties TaskFragment to this fragment's lifecycle, placing it in
        // task_layout with an empty tag.
        FragmentCommitter.instance.commitFragment(fragmentManager, TaskFragment(), R.id.task_layout, "")

        (mModel as JunkViewModel).playResultAnim(db.lottieView, statusCallback)
    }

    override fun notifyVisibilityChanged(success: Boolean) {
        // Forward the result to the registered callback, if any
        resultCallback?.accept(success)
    }

    /**
     * Casts the base binding on every access, so it throws if mBinding is not a
     * SecurityCheckBinding.
     */
    val db: SecurityCheckBinding
        get() = mBinding as SecurityCheckBinding
}
