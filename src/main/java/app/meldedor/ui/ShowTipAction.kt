/*
 * Sends an analytics event whose token depends on the fragment's current mode, then sets the
 * model's sort type to 4.
 */
package app.meldedor.ui

import codec.strings.StringDecoder
import analytics.Analytics
import com.vellafen.module.cyleLor.VideoCleanFragment

class ShowTipAction(
    private val fragment: VideoCleanFragment
) : () -> Unit {
    override fun invoke() {
        val currentMode = VideoCleanFragment.modelOf(fragment).mode
        val modeName = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 145)
        // Modes 2 and 4 each have their own token, and every other mode shares one default.
        val modeToken = when (currentMode) {
            2 -> StringDecoder.decode(byteArrayOf(), 162)
            4 -> StringDecoder.decode(byteArrayOf(), 241)
            else -> StringDecoder.decode(byteArrayOf(), 116)
        }
        Analytics.sendTaggedEvent(modeName, modeToken)
        VideoCleanFragment.modelOf(fragment).sortType.value = 4
    }
}
