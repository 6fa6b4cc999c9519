/*
 * Receives animation callbacks for an EnvelopeTestFragment: start and end each read the fragment's
 * junkViewModel without using the value, and repeat does nothing.
 */
package app.scenes.envelopetest.listeners

import android.view.animation.Animation
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment

class EnvelopeAnimationListener(private val fragment: EnvelopeTestFragment):Animation.AnimationListener{
    override fun onAnimationStart(animation: Animation?) {
        fragment.junkViewModel
    }

    override fun onAnimationEnd(animation: Animation?) {
        fragment.junkViewModel
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

}
