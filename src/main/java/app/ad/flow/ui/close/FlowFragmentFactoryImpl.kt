/*
 * Handles a flow page by routing to a fragment through ARouter rather than building a dialog
 * directly. bind applies the same request code, default animations and state retention as the
 * dialog-based factory. createFragment turns the params into a flow path and reports two tracking
 * events around a log line that includes the flow key. It then navigates with the path and the
 * auto-refresh flag as extras and returns the result as a Fragment.
 */
package app.ad.flow.ui.close

import androidx.fragment.app.Fragment
import anim.fragment.FragmentAnim
import app.cache.probe.EventTracker
import app.flow.handler.FlowPageHandler
import app.flow.handler.FragmentFactory
import app.launch.fragment.routing.ExtraKeys
import app.launch.fragment.routing.FragmentLauncher
import app.ads.config.ConfigStore.Route2
import app.refresh.Refreshable
import com.alibaba.android.arouter.launcher.ARouter
import anim.strings.LookupStrings
import app.log.error.AppLogger
import codec.strings.StringDecoder as TextDecoder
import codec.strings.StringDecoder

class FlowFragmentFactoryImpl(private val params: FragmentFactory.FlowParams): FlowPageHandler {

    override fun bind(launcher: FragmentLauncher) {
        launcher.requestCode = 0x11
        FragmentAnim.shared.let {
            launcher.setBounds(it.defaultAnim(), it.defaultAnim(), it.defaultAnim(), it.defaultAnim())
        }
        launcher.keepState = true
    }

    override fun createFragment(route: Route2, refreshable: Refreshable): Fragment {
        val data = params.toFlowPath()
        EventTracker.dispatchEvent(LookupStrings.flowStartEvent(), data.param)

        // Decoded in place before being read as text.
        val prefixBytes = byteArrayOf()
        LookupStrings.xorDecode(prefixBytes, 25)
        AppLogger.instance.logger.log("${String(prefixBytes, Charsets.UTF_8)}${StringDecoder.xorDecode(byteArrayOf(), 222)}${data.flowKey}]")

        EventTracker.dispatchEvent(LookupStrings.flowRouteEvent(), data.param)
        // The auto-refresh setting is read from the params' config and reaches the target only as
        // the boolean extra below.
        val refreshAuto = params.config.isAutoRefresh()

        val fragment = ARouter.getInstance()
            .build(TextDecoder.decode(byteArrayOf(), 50))
            .withSerializable(ExtraKeys.flowPathKey, data)
            .withBoolean(TextDecoder.decode(byteArrayOf(), 12), refreshAuto)
            .navigation()

        // The safe cast sends both a null navigation result and a non-Fragment destination to the
        // thrown exception, so callers only ever receive a Fragment.
        return fragment as? Fragment ?: throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), 110))
    }
}
