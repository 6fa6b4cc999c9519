package app.scenes.securitycheck.ui

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import com.vellafen.sceneslib.ui.LottieFragment
import app.base.ui.text.span.color.ColorSpanUtils
import app.core.recycler.BaseViewModel
import app.device.util.TextSpanUtils
import app.crash.FragmentCommitter
import app.lib.scenes.R
import app.lib.scenes.databinding.SecurityCheckBinding
import ui.scenes.adloading.JunkViewModel
import ui.scenes.adloading.ViewModelFactory
import app.lib.scenes.page.scene.task.TaskFragment
import app.home.menu.config.Callback2
import codec.strings.StringDecoder as ByteDecoder
import ooOoOo00.oo0o0O0O.oooO0oO
import java.util.Locale

class SecurityCheckFragment : LottieFragment() {

    companion object {
        private val TAG = ByteDecoder.decode(byteArrayOf(), 112)
    }

    var resultCallback: Callback2<Boolean>? = null

    val securityViewModel: SecurityCheckViewModel by lazy {
        ViewModelProvider(this, SecurityCheckViewModelFactory())[SecurityCheckViewModel::class.java]
    }
    
    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_security_check
    }
    
    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), ViewModelFactory())[JunkViewModel::class.java]
    }
    
    override fun initData() {
        super.initData()
    }
    
    override fun initObserver() {
        super.initObserver()
        securityViewModel.progress.observe(viewLifecycleOwner) { progress ->
            val progressText = String.format(Locale.getDefault(), oooO0oO.ooOooO(byteArrayOf(), 137), progress)
            val spannableString = TextSpanUtils.createSizedText("${progressText}%", arrayOf(progressText), 36)
            db.tvProgress.text = spannableString
        }
        securityViewModel.itemCount.observe(viewLifecycleOwner) { txNum ->
            db.tvCount.text = oooO0oO.ooOooO(byteArrayOf(), 6) + txNum + oooO0oO.ooOooO(byteArrayOf(), 38)
        }
    }

    override fun initView() {
        val scanningText = ColorSpanUtils.createColoredText(
            ByteDecoder.decode(byteArrayOf(), 78),
            arrayOf(),
            Color.parseColor(oooO0oO.ooOooO(byteArrayOf(), 253))
        )
        db.descLayout.tvDesc.text = scanningText

        // Observe status
        (mModel as JunkViewModel).statusLiveData.observe(this, StatusObserver(this))

        // Set up toolbar
        db.toolbarLayout.statusBar.setBackgroundResource(android.R.color.transparent)
        db.toolbarLayout.toolbar.apply {
            title = (mModel as JunkViewModel).currentScene().title
            navigationIcon = null
        }
    }
    
    override fun initAnimation(statusCallback: Callback2<Boolean>) {
        (mModel as JunkViewModel).playStartAnimation(db.lottieView, statusCallback)
        
        (mModel as JunkViewModel).listenProgress(securityViewModel.startCheck()) { total, count, completed ->
            if (count >= total - 1) {
                // Only trigger when close to completion
                (mModel as JunkViewModel).playEndAnimation(db.lottieView, statusCallback)
            }
        }
    }

    override fun startCountdown(statusCallback: Callback2<Boolean>) {
        val tx = securityViewModel.itemCount.value ?: 0
        (mModel as JunkViewModel).currentScene().setResultText(
            ByteDecoder.decode(byteArrayOf(), 229) + tx + ByteDecoder.decode(byteArrayOf(), 75)
        )
        (mModel as JunkViewModel).playCountdownAnimation(db.lottieView, statusCallback)
    }
    
    override fun showTaskPage(statusCallback: Callback2<Boolean>) {
        securityViewModel.startCheck()
        val fragmentManager = getChildFragmentManager()
        FragmentCommitter.instance.commitFragment(fragmentManager, TaskFragment(), R.id.task_layout, "")

        (mModel as JunkViewModel).playTaskAnimation(db.lottieView, statusCallback)
    }

    override fun onResult(success: Boolean) {
        // Forward the result to the registered callback, if any
        resultCallback?.accept(success)
    }

    private val db: SecurityCheckBinding
        get() = mBinding as SecurityCheckBinding
}
