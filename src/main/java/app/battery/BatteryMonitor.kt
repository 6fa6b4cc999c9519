package app.battery

import androidx.lifecycle.MutableLiveData
import app.battery.collector.BatteryProgress

/** The charging screen's battery state: the charge level as the page shows it. */
object BatteryMonitor {
    val chargingProgress = MutableLiveData<BatteryProgress>()
}
