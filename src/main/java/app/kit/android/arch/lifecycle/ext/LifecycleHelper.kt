/*
 * Registers an observer by handing it directly to the lifecycle's addObserver, without wrapping or
 * filtering it.
 */
package app.kit.android.arch.lifecycle.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

object LifecycleHelper {
    fun observe(lifecycle: Lifecycle, observer: LifecycleObserver) {
        lifecycle.addObserver(observer)
    }
}
