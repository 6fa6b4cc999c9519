/*
 * Runs a Lottie scene through an activity-scoped JunkViewModel while a fragment-scoped
 * EldaTecViewModel supplies a percentage that is shown as text. playAnimation starts the opening
 * animation, and the closing animation follows once observePercent calls back; showTaskList and
 * playLoop hand the result and progress animations to the same model. Each visibility change
 * rewrites the scene item's hint text around a random number and then forwards the state to
 * stateListener, which newInstance sets.
 */
package app.eldatec

import android.graphics.Color
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.device.util.createColoredText
import com.vellafen.sceneslib.ui.LottieFragment
import com.scenes.app.R
import com.scenes.app.databinding.ScenesFragmentEldaTecBinding
import ui.scenes.adloading.JunkViewModel
import ui.scenes.adloading.ViewModelFactory
import app.core.recycler.BaseViewModel
import app.device.util.createSizedText
import app.home.menu.config.Callback2
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.TextBuilder as StringConcat
import java.util.Locale
import kotlin.random.Random
import ooOoOo00.oo0o0O0O.oooO0oO

class EldaTecFragment : LottieFragment() {

    /**
     * Built on first access and scoped to this fragment, so it is not shared with other fragments
     * of the activity.
     */
    @JvmField
    val signalViewModelLazy: Lazy<EldaTecViewModel> = lazy {
        ViewModelProvider(this, EldaTecViewModelFactory()).get(EldaTecViewModel::class.java)
    }

    @JvmField
    var stateListener: Callback2<Boolean>? = null

    override fun notifyVisibilityChanged(state: Boolean) {
        // Picks a whole number from 10 to 20 inclusive, for example 14 becoming 14.0f, and formats
        // it with the device locale.
        val s = String.format(
            Locale.getDefault(),
            oooO0oO.ooOooO(byteArrayOf(), 153),
            (10..20).random(Random).toFloat()
        )
        // Assumes mModel is the JunkViewModel returned by getViewModel; the cast throws otherwise.
        val item = (mModel as JunkViewModel).sceneInfo()
        // Hint text: encoded prefix, the formatted value, encoded suffix
        val builder = StringBuilder()
        StringConcat.appendDecoded(byteArrayOf(), 174, builder, s)
        item.update(builder.append(oooO0oO.ooOooO(byteArrayOf(), 104)).toString())
        // Called after the hint update; does nothing when the listener is null.
        stateListener?.accept(state)
    }

    override fun getLayoutId(): Int = R.layout.scenes_fragment_signal_boost

    /**
     * Scoped to the activity, so fragments in the same activity share one JunkViewModel.
     */
    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(requireActivity(), ViewModelFactory()).get(JunkViewModel::class.java)

    override fun initData() {
        super.initData()
        signalViewModel().percentLiveData.observe(this, object : Observer<Any?> {
            override fun onChanged(data: Any?) {
                // Truncates rather than rounds: 42.7f becomes "42", shown as "42%". A non-Float
                // value throws ClassCastException.
                val s = (data as Float).toInt().toString()
                mBinding().percentText.text = createSizedText("$s%", arrayOf(s), 67)
            }
        })
    }

    override fun initView() {
        mBinding().tipLayout.tipText.text =
            createColoredText(
                ByteDecoder.decode(byteArrayOf(), 123),
                arrayOf(),
                Color.parseColor(oooO0oO.ooOooO(byteArrayOf(), 74))
            )
        (mModel as JunkViewModel).awardAmount.observe(this, EldaTecStateObserver(this))
        mBinding().toolbarLayout.toolbarContainer.apply {
            setBackgroundResource(android.R.color.transparent)
        }
        mBinding().toolbarLayout.toolbar.apply {
            title = (mModel as JunkViewModel).sceneInfo().subtitle
            setNavigationIcon(null)
        }
    }

    override fun playAnimation(callback: Callback2<Boolean>) {
        (mModel as JunkViewModel).playStartAnim(mBinding().lottieView, callback)
        // The same callback goes to both animations; the closing one starts only when
        // observePercent runs this lambda.
        signalViewModel().observePercent {
            (mModel as JunkViewModel).playEndAnim(
                mBinding().lottieView,
                callback
            )
        }
    }

    override fun showTaskList(callback: Callback2<Boolean>) {
        (mModel as JunkViewModel).playResultAnim(mBinding().lottieView, callback)
    }

    override fun playLoop(callback: Callback2<Boolean>) {
        (mModel as JunkViewModel).playProgressAnim(mBinding().lottieView, callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun signalViewModel(): EldaTecViewModel = signalViewModelLazy.value

    fun mBinding(): ScenesFragmentEldaTecBinding {
        return mBinding as ScenesFragmentEldaTecBinding
    }

    companion object {
        /**
         * Runs once when the companion object is first initialized; the result is discarded.
         */
        init {
            oooO0oO.ooOooO(byteArrayOf(), 68)
        }

        /**
         * Sets stateListener on the new instance before it is returned.
         */
        fun newInstance(callback: Callback2<Boolean>) = EldaTecFragment().apply { stateListener = callback }
    }
}
