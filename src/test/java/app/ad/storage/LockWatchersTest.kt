/*
 * Covers the lock-screen helpers: LockEventConsumer's reaction to ad results on an AdLoadActivity,
 * FinishActivityDelayed, the isSupportedPlatform ROM check, BatteryWatcherCallback and the
 * chargeState key lookup. RomChecker's list is global, so tearDown empties it after each test.
 */
package app.ad.storage

import ad.loader.core.entity.AdResult
import android.os.Build
import app.ads.AdLoadActivity
import app.battery.status.receiver.BatteryStateReceiver
import app.device.rom.util.RomChecker
import app.flow.handler.FlowStep
import com.tz.gg.zz.lock.BatteryStatusWatcher
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The lock-screen watchers: ad events of the lock page, the platform check, the battery level, the charge count. */
@RunWith(RobolectricTestRunner::class)
class LockWatchersTest {

    @After
    fun reset() {
        RomChecker.roms = emptyList()
    }

    /**
     * Builds and sets up a fresh AdLoadActivity, so isFinishing starts out false.
     */
    private fun page() = Robolectric.buildActivity(AdLoadActivity::class.java).setup().get()

    @Test
    fun aClosedAdFinishesThePageOthersStopAtTheirHiddenEventNames() {
        val page = page()
        val consumer = LockEventConsumer<Any>(page, FlowStep(1, true))
        // A LOADED result leaves the page open.
        consumer.accept(AdResult(Unit, AdStatus.LOADED, ""))
        assertFalse(page.isFinishing)
        // shown, clicked and failed report an event named by an XOR loop over an empty array (LockScreenManager.kt:68)
        for (status in listOf(AdStatus.DISPLAY, AdStatus.CLICK, AdStatus.ERROR)) {
            val stop = runCatching { consumer.accept(AdResult(Unit, status, "")) }.exceptionOrNull()
            // The first stack frame is pinned, so all three statuses must throw from the same
            // place.
            assertTrue(stop is ArrayIndexOutOfBoundsException && stop.stackTrace[0].lineNumber == 68)
        }
        // The page's allowed flag reads true after the loop; a CLOSE result then finishes the
        // page.
        assertTrue(page.allowed.get())
        consumer.accept(AdResult(Unit, AdStatus.CLOSE, ""))
        assertTrue(page.isFinishing)
    }

    @Test
    fun thePageFinishesAfterItsDelay() {
        val page = page()
        // runBlocking lets the finisher with delay 1 complete before the assertion runs.
        runBlocking { FinishActivityDelayed(page, 1).run() }
        assertTrue(page.isFinishing)
    }

    @Test
    fun withNoServerSwitchesOnlyTheLimitedAndRestrictedRomsAreRefused() {
        assertTrue(isSupportedPlatform())
        // With this device's manufacturer listed alone the platform is refused; with two other
        // entries ahead of it, the platform passes again.
        RomChecker.roms = listOf(Build.MANUFACTURER)
        assertFalse(isSupportedPlatform())
        RomChecker.roms = listOf("", "", Build.MANUFACTURER)
        assertTrue(isSupportedPlatform())
    }

    @Test
    fun theBatteryLevelReachesTheWatcher() {
        val watcher = BatteryStatusWatcher()
        // The watcher's level reads the BatteryState's second argument, 57.
        BatteryWatcherCallback(watcher).invoke(BatteryStateReceiver.BatteryState(2, 57))
        assertEquals(57, watcher.stateSubject.level)
    }

    @Test
    fun theChargeCountStopsAtTheLockScreenManagersHiddenKey() {
        // its key is LockScreenManager.lockScreenTag, whose class set-up is an XOR loop (LockScreenManager.kt:17)
        val stop = runCatching { runBlocking { chargeState(false) } }.exceptionOrNull()
        // Either form is accepted: the JVM throws ExceptionInInitializerError on the first failed
        // class set-up and NoClassDefFoundError on later uses in the same run.
        assertTrue(stop is ExceptionInInitializerError || stop is NoClassDefFoundError)
    }
}
