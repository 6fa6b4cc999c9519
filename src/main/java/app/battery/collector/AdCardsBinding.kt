package app.battery.collector

import kotlinx.coroutines.flow.MutableSharedFlow

/** The battery reading the collector hands on: the last one ([current]) and the stream its readers follow. */
object AdCardsBinding {
    @Volatile
    var current: BatteryProgress? = null

    val updates = Updates()

    class Updates {
        val readings = MutableSharedFlow<BatteryProgress?>(replay = 1)

        suspend fun dispatch(value: BatteryProgress?) = readings.emit(value)
    }
}
