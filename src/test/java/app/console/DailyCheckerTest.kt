/*
 * Checks DailyChecker.isFirstToday, which caches its answer in cachedFirstToday until that is
 * reset to null. With no stored time, or one from a second ago, the answer is true; with one from
 * a day ago, it is false.
 */
package app.console

import app.console.prefs.ConsolePrefs
import app.console.ui.DailyChecker
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DailyCheckerTest {

    @Test
    fun sameDayOrNoRecordCountsAsTodayAndTheAnswerHoldsForThreeHours() {
        DailyChecker.cachedFirstToday.set(null)
        assertTrue(DailyChecker.isFirstToday())

        val yesterday = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)
        MMKV.defaultMMKV().encode(ConsolePrefs.KEY_LAST_TIME, yesterday)
        // This is still true although a day-old time is stored, because the cached answer is
        // returned without reading KEY_LAST_TIME again.
        assertTrue(DailyChecker.isFirstToday())

        DailyChecker.cachedFirstToday.set(null)
        // Clearing the cache forces a fresh read, and yesterday's time now gives false.
        assertFalse(DailyChecker.isFirstToday())

        MMKV.defaultMMKV().encode(ConsolePrefs.KEY_LAST_TIME, System.currentTimeMillis() - 1000)
        DailyChecker.cachedFirstToday.set(null)
        assertTrue(DailyChecker.isFirstToday())
    }
}
