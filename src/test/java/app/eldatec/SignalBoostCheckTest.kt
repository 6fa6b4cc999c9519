/*
 * Runs EldaTecViewModel's check against a faked process list that holds one other app and the app
 * itself. The test steps the main looper until the check reports that it is done. It collects
 * every percentage from percentLiveData, then checks which package was stopped, the first three
 * values, the final 99 and that the values never fall.
 */
package app.eldatec

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Signal boost: the page's check raises its percentage while it stops the background apps. */
@RunWith(RobolectricTestRunner::class)
class SignalBoostCheckTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun checkStopsBackgroundAppsWhileThePercentageClimbsToNinetyNine() {
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The app's own process is listed too, so the test shows it is spared. backgroundPackage
        // records the last package passed to killBackgroundProcesses.
        shadowOf(activityManager).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo("com.example.game", 1001, arrayOf("com.example.game")),
            ActivityManager.RunningAppProcessInfo(app.packageName, 1002, arrayOf(app.packageName)),
        ))
        val model = EldaTecViewModelFactory().create(EldaTecViewModel::class.java)
        val seen = mutableListOf<Float>()
        model.percentLiveData.observeForever { seen.add(it) }
        var done = false
        model.adLoaded = true
        model.observePercent { done = it }
        // Up to 200 rounds, each giving 50 ms of main-looper time plus a short real sleep for work
        // off the main thread to post back. Once done is true, the rounds stop advancing.
        repeat(200) {
            if (!done) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
        }
        assertTrue(done)
        assertEquals("com.example.game", shadowOf(activityManager).backgroundPackage)
        // The values climb in steps of 5, starting at 5.
        assertEquals(listOf(5f, 10f, 15f), seen.take(3))
        assertEquals(99f, seen.last())
        // Each value is at least the one before it and never above 99.
        assertTrue(seen.zipWithNext().all { (a, b) -> b >= a && b <= 99f })
    }
}
