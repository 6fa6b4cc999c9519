/*
 * Logs a tagged analytics event labelled by the fragment model's mode, then sets that model's
 * sortType to 2.
 */
package app.meldedor.ui

import analytics.Analytics
import codec.strings.StringDecoder
import com.vellafen.module.cyleLor.VideoCleanFragment

class ResetVideoCleanAction(private val fragment: VideoCleanFragment) : Function0<Unit> {
    override fun invoke() {
        Analytics.sendTaggedEvent(
                ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 169), if (VideoCleanFragment.modelOf(fragment).mode == 2) {
            StringDecoder.decode(byteArrayOf(), 162)
        } else if (VideoCleanFragment.modelOf(fragment).mode == 4) {
            StringDecoder.decode(byteArrayOf(), 241)
        } else {
            StringDecoder.decode(byteArrayOf(), 116)
        }
        )
        VideoCleanFragment.modelOf(fragment).sortType.value = 2
    }
}
