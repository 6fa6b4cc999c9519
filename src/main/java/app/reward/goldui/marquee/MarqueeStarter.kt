/*
 * Resets a MarqueeView to its first message and, when it holds more than one message, loads the in
 * and out animations and starts flipping. It then attaches a MarqueeAnimationListener to the in
 * animation, which advances the index after each flip.
 */
package app.reward.goldui.marquee

import android.view.animation.AnimationUtils
import codec.strings.StringDecoder
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

class MarqueeStarter(private val marqueeView: MarqueeView<Any?>, private val inAnimRes: Int, private val outAnimRes: Int) : Runnable{
    override fun run() {

        // remove all views from the container
        marqueeView.removeAllViews()
        marqueeView.clearAnimation()
        // Fails fast with a RuntimeException before any view is added when there is nothing to
        // show.
        if (marqueeView.messages == null || marqueeView.messages.isEmpty()) {
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 90))
        }
        marqueeView.index = 0
        marqueeView.addView(marqueeView.obtainTextView(marqueeView.messages[0]))
        // A single message stays static, so no animations are loaded and flipping never starts.
        if (marqueeView.messages.size > 1) {
            val `in` = AnimationUtils.loadAnimation(marqueeView.context, inAnimRes)
            if (marqueeView.hasAnimDuration) {
                `in`.duration = marqueeView.animDuration.toLong()
            }
            marqueeView.inAnimation = `in`
            val out = AnimationUtils.loadAnimation(marqueeView.context, outAnimRes)
            if (marqueeView.hasAnimDuration) {
                out.duration = marqueeView.animDuration.toLong()
            }
            marqueeView.outAnimation = out
            marqueeView.startFlipping()
        }
        if (marqueeView.inAnimation != null) {
            marqueeView.inAnimation.setAnimationListener(MarqueeAnimationListener(marqueeView))
        }
    }
}
