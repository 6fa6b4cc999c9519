package app.ad.session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ad.config.helper.ConfigHelper
import app.home.menu.config.Marker
import java.util.concurrent.atomic.AtomicBoolean
import o00o00.oooO0oO.oooO0oO.ooOooOO0.oooO0oO

class ForegroundTracker private constructor() : Application.ActivityLifecycleCallbacks {
    private val resumed = AtomicBoolean(false)

    companion object {

        @JvmField
        val instance: Lazy<ForegroundTracker> = oooO0oO.o00O0OoO {
            ForegroundTracker()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {  }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        if (resumed.get()) return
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
