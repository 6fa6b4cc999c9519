/*
 * Robolectric tests for the weather widget's provider and foreground service, run against a
 * synchronous WorkManager. Queued work never falls due there, so each test reads a run's delay
 * from `initialDelayMillis`. Drawing happens off the main thread, so the tests poll: idle the main
 * looper, check for the expected state, sleep 20 ms, and retry up to 100 times. If the loop runs
 * out without a match, the assertions after it report the failure.
 */
package app.widget

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.common.base.core.util.schedule.scheduleUpdate
import app.widget.update2.WeatherNotification
import app.widget.update2.WeatherService
import app.widget.update2.WeatherWidgetProvider
import com.lsyandroiddc.cqgctsalloy.uu.R
import com.mc.cpyr.mrhtq.work.WidgetUpdaterWork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeatherWidgetTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Finds work by the worker's class name, which WorkManager adds to each request as a tag.
     */
    private fun updates() = WorkManager.getInstance(context).getWorkInfosByTag(WidgetUpdaterWork::class.java.name).get()

    @Test
    fun placedWidgetIsRedrawnWithNotificationAndNextRunQueuedWithinAMinute() {
        // Each test installs its own WorkManager, so queued work from the other test is not
        // counted.
        installSyncWorkManager(context)
        val manager = AppWidgetManager.getInstance(context)
        val id = shadowOf(manager).createWidget(WeatherWidgetProvider::class.java, R.layout.widget_weather)
        // enabling the first widget queues a redraw a minute later
        assertEquals(listOf(60_000L), updates().filter { it.state == WorkInfo.State.ENQUEUED }.map { it.initialDelayMillis })

        // A delay of 0 makes the run due now, so the direct executor starts it on this thread.
        scheduleUpdate(context, 0L)
        // the run draws on a background coroutine, then queues the next one
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // `singleOrNull` is null while zero or several requests exist. The loop stops once
            // exactly one is left, queued with a positive delay, which is the follow-up the run
            // queues.
            if (updates().singleOrNull()?.let { it.state == WorkInfo.State.ENQUEUED && it.initialDelayMillis > 0 } == true) break
            Thread.sleep(20)
        }
        // The root view being present shows that the run drew the widget.
        assertNotNull(shadowOf(manager).getViewFor(id).findViewById(R.id.widget_weather_root))
        val notifications = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Exactly one notification: the run posts one alongside the redraw.
        assertEquals(1, shadowOf(notifications).allNotifications.size)
        // the next redraw is due on the next full minute, at most 60 s later
        assertTrue(updates().single().initialDelayMillis in 1_000L..60_000L)
    }

    @Test
    fun serviceGoesForegroundAndQueuesRedrawWithinHalfAnHour() {
        installSyncWorkManager(context)
        // `startCommand(0, 1)` passes no flags and start id 1, as a first start would.
        val service = Robolectric.buildService(WeatherService::class.java, Intent(context, WeatherService::class.java))
            .create().startCommand(0, 1).get()
        // Unique work name, so only this service's redraw chain is counted, and only entries still
        // waiting.
        fun queued() = WorkManager.getInstance(context).getWorkInfosForUniqueWork("upt:widget").get()
            .filter { it.state == WorkInfo.State.ENQUEUED }
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // This stays 0 until the service calls `startForeground`, so both conditions together
            // mean the start has finished.
            if (shadowOf(service).lastForegroundNotificationId != 0 && queued().isNotEmpty()) break
            Thread.sleep(20)
        }
        assertEquals(WeatherNotification.NOTIFICATION_ID, shadowOf(service).lastForegroundNotificationId)
        // The queued redraw must wait between 1 s and 1,800,000 ms, which is 30 minutes.
        assertTrue(queued().single().initialDelayMillis in 1_000L..1_800_000L)
    }
}
