/*
 * Registers the observer through a wrapper, so the lifecycle holds and calls the wrapper, not the
 * observer itself.
 */
package app.lifecycle.ext

import androidx.lifecycle.Lifecycle
import app.lifecycle.ObscureDefaultLifecycleObserver
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper

fun addObscureObserver(lifecycle: Lifecycle, observer: ObscureDefaultLifecycleObserver) {
    lifecycle.addObserver(ObscureDefaultLifecycleObserverWrapper(observer))
}
