/*
 * Acts as a no-argument callback: it logs one analytics event whose value depends on the model's
 * current mode, then sets the model's sort type to 1.
 */
package app.meldedor.ui

import analytics.Analytics
import codec.strings.StringDecoder as ByteDecoder
import com.vellafen.module.cyleLor.VideoCleanFragment
import codec.strings.StringDecoder

class SelectVideoModeAction(val fragment: VideoCleanFragment) : () -> Unit {
    override fun invoke() {
        var mode = VideoCleanFragment.modelOf(fragment).mode
        var label = StringDecoder.decode(byteArrayOf(), 13)
        // Reports the mode that was active before switching
        var value =  if (mode == 2) {
                ByteDecoder.decode(byteArrayOf(), 162)
            }  else if (mode == 4) {
                ByteDecoder.decode(byteArrayOf(), 241)
            }  else {
                // Every mode other than 2 or 4 ends up here.
                ByteDecoder.decode(byteArrayOf(), 116)
            }
        Analytics.sendTaggedEvent(label, value)

        VideoCleanFragment.modelOf(fragment).sortType.value = 1
    }
}
