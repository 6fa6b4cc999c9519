/*
 * Supplies the relay for battery states, seeded with unknown status and level 0. Passed to lazy in
 * the receiver, it runs once, on first access.
 */
package app.battery.status.receiver

import android.os.BatteryManager
import app.reactive.relay.ValueRelay

object BatteryStateSupplier: () -> ValueRelay<BatteryStateReceiver.BatteryState> {

    override fun invoke(): ValueRelay<BatteryStateReceiver.BatteryState> {
        val intialState = BatteryStateReceiver.BatteryState(BatteryManager.BATTERY_STATUS_UNKNOWN, 0)
        return ValueRelay(intialState)
    }

}
