package app.work.schedule

import android.app.Application
import android.content.Context
import androidx.lifecycle.Observer
import androidx.work.Configuration
import androidx.work.WorkManager
import app.cache.probe.AppProxy
import app.crash.CrashHandler
import app.crash.UncaughtHandler
import com.dn.vi.app.base.app.callback.IAppCallback
import com.tz.gg.appproxy.online.OnlineTimeWork

/**
 * Start-up module of the background work: keeps uncaught exceptions in the crash log and starts WorkManager at once;
 * once the app has
 * started (the splash's set-up posts [AppProxy.readyState]) it starts the trusted-time sync and the online-config
 * refresh, which then re-queue themselves.
 */
class BackgroundWorkCallback : IAppCallback {

    override fun getPriority(): Int = 0

    override fun attachBaseContext(application: Application, base: Context) {
    }

    override fun onCreate(application: Application) {
        if (!CrashHandler.enabled) {
            CrashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(UncaughtHandler)
            CrashHandler.enabled = true
        }
        // Library manifests are not merged into this build, so WorkManager's own start-up does not run: it starts here.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(application, Configuration.Builder().build())
        }
        AppProxy.readyState.observeForever(StartObserver(application))
    }

    private class StartObserver(private val application: Application) : Observer<Boolean?> {
        override fun onChanged(value: Boolean?) {
            if (value != true) return
            AppProxy.readyState.removeObserver(this)
            // the first time sync at the worker's own 10 s cadence
            OnlineTimeWork.enqueueWithDelay(application, 10L)
            WorkScheduler.scheduleOlCfgUpdate(0L)
        }
    }
}
