/*
 * On refresh, reads the sticky battery broadcast without registering a receiver and posts the
 * charge percentage to the shared charging progress.
 */
package app.viewmodel

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.lifecycle.AndroidViewModel
import app.battery.BatteryMonitor
import app.battery.collector.BatteryProgress

/** The charging screen's model: reads the charge level from the system's last battery broadcast. */
class ChargeViewModel(application: Application) : AndroidViewModel(application) {

    fun refresh() {
        val battery = getApplication<Application>()
            .registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return
        val level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        val scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        if (scale > 0) {
            // Example: level 45 with scale 50 posts 90. Integer division truncates, so level 1 of
            // scale 3 gives 33.
            BatteryMonitor.chargingProgress.postValue(BatteryProgress(level * 100 / scale))
        }
    }
}
