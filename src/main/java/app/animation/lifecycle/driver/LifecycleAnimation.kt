/*
 * Ties an animation to a LifecycleOwner. It registers an observer that pauses on the owner's
 * pause, resumes on resume and cancels on destroy, and then hands the event channel to the
 * caller's block. Subclasses supply the animator work. Because the block runs inside the base
 * constructor, subclass property initializers have not run yet when it is called.
 */
package app.animation.lifecycle.driver

import android.view.View
import app.lifecycle.ObscureDefaultLifecycleObserver
import app.lifecycle.ext.addObscureObserver
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner

abstract class LifecycleAnimation(
    owner: LifecycleOwner,
    block: (MutableLiveData<AnimationEvent>) -> Unit
) {

    /**
     * Shared by the subclass callbacks, which post to it, and the block, which observes it.
     */
    val channel: MutableLiveData<AnimationEvent> by lazy {
        MutableLiveData<AnimationEvent>()
    }

    var owner: LifecycleOwner
        private set

    init {
        this.owner = owner
        owner.lifecycle?.let { lifecycle ->
            addObscureObserver(
                lifecycle = lifecycle,
                observer = object : ObscureDefaultLifecycleObserver {
                    override fun onPause(owner: LifecycleOwner) {
                        pause()
                    }

                    override fun onResume(owner: LifecycleOwner) {
                        resume()
                    }

                    override fun onDestroy(owner: LifecycleOwner) {
                        // cancel runs before the observer is removed, so the animation stops once
                        // the owner is destroyed.
                        cancel()
                        lifecycle.removeObserver(ObscureDefaultLifecycleObserverWrapper(this))
                    }
                }
            )
        }

        // Runs last in the base constructor but before subclass fields are set. A start call made
        // from here would find those fields uninitialized and later overwritten.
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
