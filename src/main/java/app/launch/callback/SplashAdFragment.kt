package app.launch.callback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.ads.log.LogSwitch
import app.base.log.DebugLog
import codec.strings.StringDecoder as StringCodec
import app.launch.databinding.OpenLayoutSplashAdBinding
import app.common.lib.core.ui.base.BindingPhraseHost as PhraseHost
import app.navigation.timer.TimeoutTimer
import app.splash.AdFragmentLogic
import app.cache.probe.EventTracker
import codec.strings.StringDecoder
import com.dn.vi.app.scaffold.BtnInterfaceObserver

class SplashAdFragment : PhraseHost() {

    private var timeoutTask: TimeoutTimer.Handle? = null
    private val btnObserver: BtnInterfaceObserver by lazy {
        BtnInterfaceObserver(this)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        val binding = OpenLayoutSplashAdBinding.inflate(inflater, group, false)
        return binding
    }

    // Takes this fragment out of its parent fragment manager, if it is still attached to one
    fun removeSelf() {
        var fragmentManager: FragmentManager? = null
        try {
            fragmentManager = parentFragmentManager
        } catch (e: Exception) {
        }
        if (fragmentManager != null) {
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(this)
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        EventTracker.onEvent(StringDecoder.decode(byteArrayOf(), 120))

        // 带有超时的延迟任务
        val self = this
        timeoutTask = TimeoutTimer(scope).schedule(5000L) {
            if (LogSwitch.isEnabled(1)) {
                DebugLog.print(
                    StringCodec.decode(byteArrayOf(), 120)
                      .toString()
                )
            }
            btnObserver
              .onResult(-3)
        }

        // 监听 LiveData
        val vm = AdFragmentLogic.getInstance()
        vm.loadResult.observe(viewLifecycleOwner, ViewStateObserver(self))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
