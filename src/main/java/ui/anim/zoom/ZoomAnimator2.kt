/*
 * Starts a zoom on a view tied to the given lifecycle owner, using the no-op ZoomCallback. It
 * passes the scales as startScale, endScale, startScale, which by default is 1, 1.1 and 1 over
 * 1000 ms.
 */
package ui.anim.zoom

import android.view.View
import app.animation.lifecycle.driver.AnimatorSetAnimation
import androidx.lifecycle.LifecycleOwner

object ZoomAnimator2 {
    fun animateZoom(
        target: View,
        config: LifecycleOwner,
        startScale: Float = 1f,
        endScale: Float = 1.1f,
        duration: Long = 1000L
    ) {
        AnimatorSetAnimation(config, ZoomCallback).start(
            target,
            duration,
            startScale,
            endScale,
            startScale
        )
    }
}
