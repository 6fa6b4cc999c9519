/*
 * Wires app-level setup into the IAppCallback hooks. Only onCreate does any work: it sets two
 * LogConfig limits and subscribes AppStartObserver to AppProxy.readyState for the whole process
 * lifetime. When that LiveData emits true, the observer starts watching SessionManager.runtimeRef
 * and registers two listeners with LogConfig.
 */
package app.init

import android.app.Application
import android.content.Context
import androidx.lifecycle.Observer
import logging.fragment.LogConfig
import app.fragment.safe.ActivityCallbacks
import app.fragment.safe.AppState
import app.fragment.safe.ConnectingFragment as HostLifecycleListener
import app.fragment.safe.ResultObserver
import com.dn.vi.app.base.app.callback.IAppCallback
import app.cache.probe.AppProxy
import app.config.api.model.SessionManager
import ooOoOo00.oo0o0O0O.oooO0oO

class AppInitializer : IAppCallback {

    override fun onCreate(application: Application) {
        // observeForever is not tied to any lifecycle, so this observer is never removed
        // automatically.
        AppProxy.readyState.observeForever(AppStartObserver)

        LogConfig.instance.minLevel = 1
        LogConfig.instance.maxEntries = 3
    }

    override fun onTerminate(application: Application) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun isAsync(): Boolean {
        return false
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE - 1
    }

    object AppStartObserver : Observer<Boolean?> {
        override fun onChanged(t: Boolean?) {
            // Emissions of null or false do nothing.
            if (t == true) {
                val state = AppState.sessionFactory.value
                // Only the first ready signal starts observing the session
                if (state.initialized.compareAndSet(false, true)) {
                    SessionManager.runtimeRef.observeForever(ResultObserver(state))
                }

                // These registrations sit outside the compareAndSet guard, so they run again on
                // every true emission.
                LogConfig.instance
                    .register(oooO0oO.ooOooO(byteArrayOf(), 86), HostLifecycleListener())
                LogConfig.instance
                    .register(oooO0oO.ooOooO(byteArrayOf(), 127), ActivityCallbacks())
            }
        }
    }
}
