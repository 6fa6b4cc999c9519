/*
 * Feeds screen lifecycle events into time holders reached through AdGuard. Creating a check or
 * show screen stores the current epoch milliseconds, and destroying one resets the holder to zero.
 * The tracker receives events only once it is registered with the application.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ads.guard.AdGuard
import ads.screen.check.CheckActivity
import ads.screen.show.ShowActivity
import java.util.Date

// Records when the check and show screens are created and clears the time when they are destroyed.
class ActivityTracker : Application.ActivityLifecycleCallbacks {

  /**
   * checkAllowed() is called on every event to reach the shared holders. The else-if means one
   * event stamps at most one holder.
   */
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    if (activity is CheckActivity) {
      AdGuard.checkAllowed().lastCheckTime.set(Date().time)
    } else if (activity is ShowActivity) {
      AdGuard.checkAllowed().lastShowTime.set(Date().time)
    }
  }

  /**
   * Any destroy of a check or show screen clears its holder, even if another instance of that
   * screen is still alive.
   */
  override fun onActivityDestroyed(activity: Activity) {
    if (activity is CheckActivity) {
      AdGuard.checkAllowed().lastCheckTime.set(0)
    } else if (activity is ShowActivity) {
      AdGuard.checkAllowed().lastShowTime.set(0)
    }
  }

  /**
   * The remaining callbacks stay empty because only creation and destruction change the times.
   */
  override fun onActivityPaused(activity: Activity) {
  }

  override fun onActivityResumed(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityStarted(activity: Activity) {
  }

  override fun onActivityStopped(activity: Activity) {
  }

}
