/*
 * Handles each ad-loading result for a SplashAdFragment host by switching on the status ordinal.
 * Ordinal 3 gives the container a solid background and hides the cover image. Ordinals 4, 6 and 7
 * report -1, -3 and -2 through the host's button observer, and 6 and 7 also call
 * attachToParentManager. Other ordinals only reach the optional log.
 */
package app.launch.callback

import sdk.logging.ErrorLogger as Logger
import app.home.menu.config.Callback2
import ad.loader.core.entity.AdResult
import app.launch.databinding.OpenLayoutSplashAdBinding as CoolDownFragmentBinding
import ad.slot.info.AdSlotInfo
import codec.strings.StringDecoder
import app.widget.ui.core.ext.util.CommonUtils
import android.graphics.drawable.ColorDrawable
import codec.strings.StringDecoder as TextDecoder

class AdStateHandler<T>(val host: SplashAdFragment) : Callback2<AdResult<AdSlotInfo>> {
    override fun accept(result: AdResult<AdSlotInfo>) {
        val adResult = result
        if (CommonUtils.isLoggable(1)) {
            val s = StringDecoder.decode(byteArrayOf(), 226) + adResult.status
            Logger.debug(s.toString())
        }
        // The branch depends on the status enum's declaration order, so reordering that enum
        // changes which branch runs.
        when (adResult.status.ordinal) {
            3 -> {
                val rootView = (host.getBinding() as CoolDownFragmentBinding).container
                // Color int -1 is 0xFFFFFFFF, which is opaque white.
                val drawable = ColorDrawable(-1)
                rootView.setBackgroundDrawable(drawable)
                CommonUtils.hide((host.getBinding() as CoolDownFragmentBinding).coverImage)
            }
            4 -> SplashAdFragment.getBtnObserver(host).onResult(-1)
            6 -> {
                SplashAdFragment.getBtnObserver(host).onResult(-3)
                // The result code is reported before attachToParentManager runs, and the same
                // order is used for ordinal 7.
                SplashAdFragment.attachToParentManager(host)
            }
            7 -> {
                if (CommonUtils.isLoggable(3)) {
                    val s1 = TextDecoder.decode(byteArrayOf(), 57)
                    Logger.warn(s1.toString())
                }
                SplashAdFragment.getBtnObserver(host).onResult(-2)
                SplashAdFragment.attachToParentManager(host)
            }
        }
    }
}
