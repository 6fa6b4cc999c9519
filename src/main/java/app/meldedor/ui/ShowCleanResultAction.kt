/*
 * Sends a tagged analytics event whose label depends on the video fragment model's mode (2, 4 or
 * any other value), then sets the model's sortType value to 8.
 */
package app.meldedor.ui

import codec.strings.StringDecoder
import analytics.Analytics
import com.vellafen.module.cyleLor.VideoCleanFragment

class ShowCleanResultAction(val fragment: VideoCleanFragment) : () -> Unit {
    override fun invoke() {
        Analytics.sendTaggedEvent(
            StringDecoder.decode(byteArrayOf(), 189), when (VideoCleanFragment.modelOf(fragment).mode) {
                2 -> StringDecoder.decode(
                    byteArrayOf(), 162
                )
                4 -> StringDecoder.decode(
                    byteArrayOf(), 241
                )
                else -> StringDecoder.decode(byteArrayOf(), 116)
            }
        )
        // This runs only after the event has been sent.
        VideoCleanFragment.modelOf(fragment).sortType.value = 8
    }
}
