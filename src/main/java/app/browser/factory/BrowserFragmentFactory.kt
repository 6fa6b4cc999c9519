/*
 * Supplies the flow page that shows an ad dialog for a flow path. bind sets the launcher options,
 * and createFragment dispatches a tracking event tagged with the path's param and then returns an
 * AdDialogFragment. That fragment receives an OpenUrlCallback for the same path, which reports the
 * dialog's ad outcomes.
 */
package app.browser.factory

import androidx.fragment.app.Fragment
import app.ad.flow.ui.close.AdDialogFragment
import app.ads.config.ConfigStore
import app.cache.probe.EventTracker
import app.flow.handler.FlowPageHandler
import app.flow.handler.FragmentFactory
import app.launch.fragment.routing.FragmentLauncher
import app.refresh.Refreshable
import codec.strings.StringDecoder as TextDecoder

class BrowserFragmentFactory(val pathSource: FragmentFactory.FlowParams) : FlowPageHandler {

    override fun bind(launcher: FragmentLauncher) {
        // Launches from this page use request code 80, zero bounds and kept state.
        launcher.requestCode = 80
        launcher.setBounds(0, 0, 0, 0)
        launcher.keepState = true
    }

    companion object {
        init {
            // Chained XOR decode of an obfuscated string; the result is not kept
            val bytes = byteArrayOf()
            // The loop runs from the last index down to 1 so each byte is combined with its
            // neighbour before that neighbour is itself changed.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (85 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }

    override fun createFragment(entry: ConfigStore.Route2, refreshable: Refreshable): Fragment {
        // The flow path is built once and shared by the event and the callback, so both report the
        // same param.
        val flowPath = pathSource.toFlowPath()
        // Chained XOR decode of an obfuscated string
        val bytes = byteArrayOf()
        // Walking downward ensures bytes[i - 1] still holds its stored value when bytes[i] is
        // combined with it.
        for (i in 20 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 211).toByte()
        EventTracker.dispatchEvent(String(bytes, Charsets.UTF_8), flowPath.param)

        return AdDialogFragment.newInstance(
            TextDecoder.decode(byteArrayOf(), 79),
            OpenUrlCallback<Any?>(flowPath)
        )
    }
}
