package app.networkcheck.model

import app.home.menu.config.Callback2
import app.scenes.model.ScenesViewModel
import com.airbnb.lottie.LottieAnimationView

class PlayAnimationLambda(val host: NetworkCheckFragment, val listener: Callback2<Any?>) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        p1 as Boolean
        val navigator: ScenesViewModel = host.getMModel() as ScenesViewModel
        val viewBinding = NetworkCheckFragment.Companion.getBinding(host)
        val lottieView: LottieAnimationView = viewBinding.lottieView
        navigator.playAnimation(lottieView, listener)
    }
}
