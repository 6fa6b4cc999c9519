/*
 * Starts config loading the first time an activity implementing Marker is resumed, by asking
 * ConfigHelper's shared instance to begin loading. It does this as a set of activity lifecycle
 * callbacks, and only the resume callback does any work. The resumed flag guards the trigger and
 * nothing here resets it. Since the tracker is a lazy singleton, loading starts at most once per
 * process through this class.
 */
package app.ad.session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ad.config.helper.ConfigHelper
import app.home.menu.config.Marker
import java.util.concurrent.atomic.AtomicBoolean

class ForegroundTracker private constructor() : Application.ActivityLifecycleCallbacks {
    val resumed = AtomicBoolean(false)

    companion object {

        @JvmField
        val instance: Lazy<ForegroundTracker> = lazy {
            ForegroundTracker()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {  }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        if (resumed.get()) return
        // Non-Marker activities leave the flag false, so a later Marker activity can still trigger
        // loading.
        if (activity is Marker) {
            resumed.set(true)
            ConfigHelper.instance.startLoading()
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) { }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }
    override fun onActivityDestroyed(activity: Activity) { }
}
