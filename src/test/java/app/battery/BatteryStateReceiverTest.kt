package app.battery

import android.content.Intent
import android.os.BatteryManager
import app.ad.core.lockscreen.monitor.AdCacheEntry
import app.battery.status.receiver.BatteryStateReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The battery broadcasts' receiver, as Android hands it a broadcast, and its charging branches. */
@RunWith(RobolectricTestRunner::class)
class BatteryStateReceiverTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        AdCacheEntry.getInstance().enabled.set(false)
        AdCacheEntry.getInstance().active.set(false)
    }

    private fun stopOf(block: () -> Unit): StackTraceElement {
        val error = runCatching(block).exceptionOrNull()
        assertTrue(error is ArrayIndexOutOfBoundsException)
        return error!!.stackTrace.first()
    }

    @Test
    fun aBroadcastStopsAtTheHiddenActionNameItIsComparedWith() {
        // no intent or no action: nothing is read
        BatteryStateReceiver().onReceive(app, null)
        BatteryStateReceiver().onReceive(app, Intent())
        // the action names are hidden strings decoded by XOR loops over empty arrays (BatteryStateReceiver.kt:33)
        val site = stopOf { BatteryStateReceiver().onReceive(app, Intent(Intent.ACTION_BATTERY_CHANGED)) }
        assertEquals("anim.strings.LookupStrings", site.className)
    }

    @Test
    fun chargingChangesAreTrackedUnlessTheScreenAlreadyMatchesAndStopAtTheEventName() {
        val receiver = BatteryStateReceiver()
        // charging with the screen on and showing, or unplugged with it on and hidden: nothing is tracked
        AdCacheEntry.getInstance().enabled.set(true)
        AdCacheEntry.getInstance().active.set(true)
        receiver.handleStateChange(BatteryManager.BATTERY_STATUS_CHARGING)
        AdCacheEntry.getInstance().active.set(false)
        receiver.handleStateChange(BatteryManager.BATTERY_STATUS_NOT_CHARGING)
        assertNull(runCatching { receiver.handleStateChange(BatteryManager.BATTERY_STATUS_FULL) }.exceptionOrNull())
        // charging while not showing: the event name is an XOR loop over an empty array (BatteryStateReceiver.kt:69)
        assertEquals(69, stopOf { receiver.handleStateChange(BatteryManager.BATTERY_STATUS_CHARGING) }.lineNumber)
        // unplugged while showing (:92)
        AdCacheEntry.getInstance().active.set(true)
        assertEquals(92, stopOf { receiver.handleStateChange(BatteryManager.BATTERY_STATUS_NOT_CHARGING) }.lineNumber)
        // the screen off: both branches track, and stop the same way (:79, :102)
        AdCacheEntry.getInstance().enabled.set(false)
        assertEquals(79, stopOf { receiver.handleStateChange(BatteryManager.BATTERY_STATUS_CHARGING) }.lineNumber)
        assertEquals(102, stopOf { receiver.handleStateChange(BatteryManager.BATTERY_STATUS_NOT_CHARGING) }.lineNumber)
    }
}
