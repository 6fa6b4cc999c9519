/*
 * Plays the start animation on the fragment's Lottie view and passes the listener through. The
 * argument is only cast, so anything that is not a Boolean makes the call throw.
 */
package app.networkcheck.model

import app.home.menu.config.Callback2
import ui.scenes.adloading.JunkViewModel as ScenesViewModel
import com.airbnb.lottie.LottieAnimationView

class PlayAnimationLambda(val host: NetworkCheckFragment, val listener: Callback2<Any?>) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        p1 as Boolean
        val navigator: ScenesViewModel = host.mModel as ScenesViewModel
        val viewBinding = NetworkCheckFragment.Companion.getBinding(host)
        val lottieView: LottieAnimationView = viewBinding.animationView
        navigator.playStartAnim(lottieView, listener)
    }
}
