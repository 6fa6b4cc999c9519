/*
 * Shows the splash ad layout and, once its activity is created, logs an event and arms a 5-second
 * timeout that reports -3 to the lazily created button observer. It also observes the shared
 * requestCache LiveData through a ViewStateObserver built for this fragment. The timeout handle is
 * stored in timeoutTask, removeSelf detaches the fragment, and the companion exposes the observer
 * and removeSelf to outside callers.
 */
package app.launch.callback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.widget.ui.core.ext.util.CommonUtils as LogSwitch
import sdk.logging.ErrorLogger as DebugLog
import codec.strings.StringDecoder as StringCodec
import app.launch.databinding.OpenLayoutSplashAdBinding
import app.common.lib.core.ui.base.BindingPhraseHost as PhraseHost
import app.navigation.timer.TimeoutTimer
import ad.loader.core.BaseDialogFragment as AdFragmentLogic
import app.cache.probe.EventTracker
import codec.strings.StringDecoder
import com.dn.vi.app.scaffold.BtnInterfaceObserver

class SplashAdFragment : PhraseHost() {

    internal var timeoutTask: TimeoutTimer.Handle? = null
    internal val btnObserver: BtnInterfaceObserver by lazy {
        BtnInterfaceObserver(this)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        return OpenLayoutSplashAdBinding.inflate(inflater, group, false)
    }

    // Takes this fragment out of its parent fragment manager, if it is still attached to one
    fun removeSelf() {
        var fragmentManager: FragmentManager? = null
        try {
            // parentFragmentManager throws IllegalStateException when the fragment is not
            // attached; the empty catch leaves the manager null, so nothing is removed.
            fragmentManager = parentFragmentManager
        } catch (e: Exception) {
        }
        if (fragmentManager != null) {
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(this)
            // This lets removal go through even after the host has saved its state, at the cost of
            // the removal possibly not being restored.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        EventTracker.onEvent(StringDecoder.decode(byteArrayOf(), 120))

        // 带有超时的延迟任务
        val self = this
        // The timeout block runs on the scope's timer after 5000 ms, and it first touches
        // btnObserver, creating it if needed.
        timeoutTask = TimeoutTimer(scope).schedule(5000L) {
            if (LogSwitch.isLoggable(1)) {
                DebugLog.log(
                    StringCodec.decode(byteArrayOf(), 120)
                      .toString()
                )
            }
            btnObserver
              .onResult(-3)
        }

        // 监听 LiveData
        val vm = AdFragmentLogic.getInstance()
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed.
        vm.requestCache.observe(viewLifecycleOwner, ViewStateObserver(self))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun getBtnObserver(host: SplashAdFragment) = host.btnObserver
        fun attachToParentManager(host: SplashAdFragment) = host.removeSelf()
    }
}
