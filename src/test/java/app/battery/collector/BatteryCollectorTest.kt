package app.battery.collector

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The collector hands the last battery reading on to the stream its readers follow. */
class BatteryCollectorTest {

    @Test
    fun theLastReadingGoesOut() {
        AdCardsBinding.current = BatteryProgress(40)
        runBlocking { BatteryCollector().collect() }
        assertEquals(BatteryProgress(40), AdCardsBinding.updates.readings.replayCache.single())
    }
}
