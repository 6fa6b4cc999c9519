/*
 * Used as a callback function, it forwards only the level of each received battery state into the
 * watcher's stateSubject. Status and type are dropped.
 */
package app.ad.storage

import app.battery.status.receiver.BatteryStateReceiver
import com.tz.gg.zz.lock.BatteryStatusWatcher

class BatteryWatcherCallback(
    val watcher: BatteryStatusWatcher
): (BatteryStateReceiver.BatteryState) -> Unit {

    override fun invoke(itemState: BatteryStateReceiver.BatteryState) {
        watcher.stateSubject.updateLevel(itemState.level)
    }
}
