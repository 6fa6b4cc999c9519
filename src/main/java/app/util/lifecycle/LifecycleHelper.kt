/*
 * Adds an observer to a lifecycle, which dispatches catch-up events up to its current state.
 */
package app.util.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle

object LifecycleHelper {
    fun addCallbacks(lifecycle: Lifecycle, callbacks: DefaultLifecycleObserver) {
        lifecycle.addObserver(callbacks)
    }
}
