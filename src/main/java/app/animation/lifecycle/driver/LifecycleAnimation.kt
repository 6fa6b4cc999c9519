package app.animation.lifecycle.driver

import android.view.View
import app.lifecycle.ObscureDefaultLifecycleObserver
import app.lifecycle.ext.addObscureObserver
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper
import ooOoOo00.o00o00.o0o00OO0_2
import ooOoOo00.o00o00.oO00OoOO_2

abstract class LifecycleAnimation(
    owner: oO00OoOO_2,
    block: (o0o00OO0_2<AnimationEvent>) -> Unit
) {

    val channel: o0o00OO0_2<AnimationEvent> by lazy {
        o0o00OO0_2<AnimationEvent>()
    }

    var owner: oO00OoOO_2
        private set

    init {
        this.owner = owner
        owner.lifecycle?.let { lifecycle ->
            addObscureObserver(
                lifecycle = lifecycle,
                observer = object : ObscureDefaultLifecycleObserver {
                    override fun onPause(owner: oO00OoOO_2) {
                        pause()
                    }

                    override fun onResume(owner: oO00OoOO_2) {
                        resume()
                    }

                    override fun onDestroy(owner: oO00OoOO_2) {
                        cancel()
                        lifecycle.removeObserver(ObscureDefaultLifecycleObserverWrapper(this))
                    }
                }
            )
        }

        block(channel)
    }

    abstract fun pause()

    abstract fun resume()

    abstract fun start(
        view: View,
        duration: Long,
        vararg values: Float
    )

    abstract fun cancel()
}
