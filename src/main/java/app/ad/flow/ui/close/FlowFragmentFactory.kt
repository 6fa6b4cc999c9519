/*
 * Supplies a flow page handler that sets up the launcher and builds an ad dialog fragment for one
 * flow. bind sets a fixed request code, puts the shared default animation in all four animation
 * slots, and keeps state. createFragment converts the params to a flow path and reports an event
 * with the path's param. It then hands the path to a status consumer that is attached to the new
 * dialog.
 */
package app.ad.flow.ui.close

import androidx.fragment.app.Fragment
import anim.fragment.FragmentAnim
import app.cache.probe.EventTracker
import app.flow.handler.FlowPageHandler
import app.flow.handler.FragmentFactory
import app.launch.fragment.routing.FragmentLauncher
import app.ads.config.ConfigStore.Route2
import app.refresh.Refreshable

class FlowFragmentFactory(private val params: FragmentFactory.FlowParams): FlowPageHandler {

    override fun bind(launcher: FragmentLauncher) {
        launcher.requestCode = 0x11
        FragmentAnim.shared.let {
            launcher.setBounds(it.defaultAnim(), it.defaultAnim(), it.defaultAnim(), it.defaultAnim())
        }
        launcher.keepState = true
    }

    override fun createFragment(route: Route2, refreshable: Refreshable): Fragment {
        val data = params.toFlowPath()

        // Each byte is XOR-chained with the one before it; the first one uses a fixed key.
        val eventBytes = byteArrayOf()
        // The loop walks from the top index down, so each byte is XORed with its predecessor
        // before that predecessor is changed.
        for (i in 19 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        eventBytes[0] = (eventBytes[0].toInt() xor 3).toByte()
        EventTracker.dispatchEvent(String(eventBytes, Charsets.UTF_8), data.param)

        val tagBytes = byteArrayOf()
        for (i in 8 downTo 1) {
            tagBytes[i] = (tagBytes[i].toInt() xor tagBytes[i - 1].toInt()).toByte()
        }
        tagBytes[0] = (tagBytes[0].toInt() xor 211).toByte()

        return AdDialogFragment.newInstance(String(tagBytes, Charsets.UTF_8), FlowStatusConsumer<Any>(data))
    }
}
