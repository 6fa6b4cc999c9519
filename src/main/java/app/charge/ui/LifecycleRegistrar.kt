/*
 * Ties the host activity's EventHub registration to its lifecycle: the activity is registered on
 * ON_CREATE and unregistered on ON_DESTROY. On ON_DESTROY the observer also asks the lifecycle to
 * remove it, passing itself wrapped in ObscureLifecycleEventObserverWrapper.
 */
package app.charge.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.observer.ObscureLifecycleEventObserver
import base.ext.screen.HostActivity
import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper
import event.bus.core.EventHub

class LifecycleRegistrar(private val activity: HostActivity, private val lifecycle: Lifecycle) :
    ObscureLifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                EventHub.getInstance().register(activity)
            }

            Lifecycle.Event.ON_DESTROY -> {
                EventHub.getInstance().unregister(activity)
                lifecycle.removeObserver(ObscureLifecycleEventObserverWrapper(this))
            }

            // Other events need no handling; listing them keeps the when exhaustive over
            // Lifecycle.Event.
            Lifecycle.Event.ON_RESUME -> {}
            Lifecycle.Event.ON_PAUSE -> {}
            Lifecycle.Event.ON_START -> {}
            Lifecycle.Event.ON_STOP -> {}
            Lifecycle.Event.ON_ANY -> {}
        }
    }
}
