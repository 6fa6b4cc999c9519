package app.battery.collector

/** The battery's charge in percent. */
data class BatteryProgress(val progress: Int)
