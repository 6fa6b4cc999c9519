package app.battery.collector

import androidx.lifecycle.MutableLiveData
import common.state.LoadProgress

/** The run state the popup flows read: its [RunMode.mode] and [RunMode.level] (percent). */
object AppConfig {

    @JvmField
    val runMode = RunMode()

    /** The same state under the name the battery tip page reads (its level is the battery's percent). */
    val batteryInfo: RunMode get() = runMode

    /** The news page's loading progress, as the lock-screen card shows it. */
    @JvmField
    val newsCount = MutableLiveData<LoadProgress>()

    /** The saved battery figures the no-remaining-power tip reads: [lastSlow] is the slow mode's share (percent). */
    object Value {
        @JvmField var lastSlow: Int = 0
    }

    class RunMode {
        @JvmField var mode: Int = 0
        @JvmField var level: Int = 0
    }
}
