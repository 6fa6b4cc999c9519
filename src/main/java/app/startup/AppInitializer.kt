/*
 * Wires the shared ForegroundTracker into the application's activity and component callbacks
 * through the IAppCallback hooks, then attaches a ForegroundListener to it; the other hooks do
 * nothing.
 */
package app.startup

import android.app.Application
import android.content.Context

import com.dn.vi.app.base.app.callback.IAppCallback

import app.lifecycle2.ForegroundTracker

class AppInitializer : IAppCallback {

    override fun getPriority(): Int = 0

    override fun attachBaseContext(app: Application, base: Context) = Unit

    override fun onCreate(app: Application) {
        val tracker = ForegroundTracker.InstanceHolder.instance
        // Register the tracker with the application only once.
        if (!tracker.initialized.getAndSet(true)) {
            app.registerActivityLifecycleCallbacks(tracker)
            app.registerComponentCallbacks(tracker)
        }
        // Runs on each onCreate call, unlike the registration above, which getAndSet limits to the
        // first caller.
        tracker.listeners.add(ForegroundListener())
    }

    override fun onLowMemory(app: Application) = Unit

    override fun onTrimMemory(app: Application, level: Int) = Unit

    override fun isAsync(): Boolean = false

    override fun onTerminate(app: Application) = Unit

}
