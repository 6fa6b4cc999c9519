package app.reward.goldui.marquee

import android.view.View
import android.view.animation.Animation
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

class MarqueeAnimationListener(private val marqueeView: MarqueeView<Any?>) : Animation.AnimationListener{


    /**
     * Notifies the end of the animation. This callback is not invoked
     * for animations with repeat count set to INFINITE.
     *
     */
    override fun onAnimationEnd(animation: Animation) {
        marqueeView.index++
        if (marqueeView.index >= marqueeView.messages.size) { //反正从0开始
            marqueeView.index = 0
        }
        val tv = marqueeView.obtainTextView(marqueeView.messages[marqueeView.index])
        if (tv.parent == null) {
            marqueeView.addView(tv)
        }
        marqueeView.started = false
    }


    /**
     * Notifies the start of the next flip.
     *
     */
    override fun onAnimationStart(animation: Animation) {
        if (marqueeView.started) {
            animation.cancel()
        }
        marqueeView.started = true
    }


    /**
     * Notifies the repetition of the animation.
     *
     */
    override fun onAnimationRepeat(animation: Animation) {
    }
}
