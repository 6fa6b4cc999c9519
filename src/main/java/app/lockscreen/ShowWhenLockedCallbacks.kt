/*
 * Lifecycle callbacks that let chosen activities appear over the lock screen. Once registered with
 * the Application, each newly created activity whose class name is in activityNames gets
 * show-when-locked applied. The other lifecycle hooks do nothing.
 */
package app.lockscreen

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

class ShowWhenLockedCallbacks : Application.ActivityLifecycleCallbacks {
    // Names of activity classes that may be shown over the lock screen
    val activityNames = arrayListOf<String>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Matching uses the fully qualified class name and runs only at creation, so a name must
        // be added before that activity is created.
        if (activityNames.contains(activity.javaClass.name)) {
            if (Build.VERSION.SDK_INT >= 27) {
                activity.setShowWhenLocked(true)
            }

            // The window flag is added on every API level, which covers versions below 27 where
            // setShowWhenLocked is not called.
            activity.window?.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
            )
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
