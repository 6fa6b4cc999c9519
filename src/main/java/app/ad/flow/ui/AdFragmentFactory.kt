/*
 * Builds the page fragment for one ad flow and sets how that page is launched. bind only sets
 * fields on the launcher: request code 17, the same default animation for all four bounds, and
 * state keeping. createFragment turns the presenter's params into a flow path and builds two text
 * values. It then passes those, a FlowPathStatusHandler for that path and the shared
 * AdStatusLogger to AdCardsBinding.newInstance, so each ad status the card reports is both
 * dispatched with the path's param and logged.
 */
package app.ad.flow.ui

import androidx.fragment.app.Fragment
import anim.fragment.FragmentAnim
import app.ads.config.ConfigStore
import app.refresh.Refreshable
import app.flow.handler.FlowPageHandler
import app.flow.handler.FragmentFactory.FlowParams
import app.launch.fragment.routing.FragmentLauncher

class AdFragmentFactory(private val presenter: FlowParams) : FlowPageHandler {

    override fun bind(launcher: FragmentLauncher) {
        launcher.requestCode = 17
        launcher.setBounds(
            FragmentAnim.defaultAnim(),
            FragmentAnim.defaultAnim(),
            FragmentAnim.defaultAnim(),
            FragmentAnim.defaultAnim()
        )
        launcher.keepState = true
    }

    override fun createFragment(
        route: ConfigStore.Route2,
        callback: Refreshable
    ): Fragment {
        // XOR-chained string decoding
        val secondBytes = byteArrayOf()
        for (i in 9 downTo 1) {
            secondBytes[i] = (secondBytes[i].toInt() xor secondBytes[i - 1].toInt()).toByte()
        }
        secondBytes[0] = (secondBytes[0].toInt() xor 139).toByte()
        val secondText = String(secondBytes, Charsets.UTF_8)
        // The path is read once per call and captured by the new FlowPathStatusHandler, so every
        // event from this fragment carries that path's param.
        val path = presenter.toFlowPath()
        // XOR-chained string decoding
        val firstBytes = byteArrayOf()
        for (i in 8 downTo 1) {
            firstBytes[i] = (firstBytes[i].toInt() xor firstBytes[i - 1].toInt()).toByte()
        }
        firstBytes[0] = (firstBytes[0].toInt() xor 211).toByte()
        val firstText = String(firstBytes, Charsets.UTF_8)
        // The first text goes in as the first argument and the second text as the second, although
        // they were built in the opposite order.
        return AdCardsBinding.newInstance(
            firstText,
            secondText,
            FlowPathStatusHandler(path),
            AdStatusLogger
        )
    }

    companion object {
        init {
            // Decodes an obfuscated string whose result is not used
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 115).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }
}
