/*
 * Robolectric tests that place the speed widget through the shadow AppWidgetManager, then check
 * the views it draws and the update work it queues in a synchronous WorkManager. Each test starts
 * with a fresh WorkManager and the scheduler flag cleared. `updates` drains the main looper and
 * counts the widget's work by state. Due work runs at once and delayed work stays queued, so the
 * counts are exact.
 */
package app.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.receiver.KeepAliveReceiver
import app.widget.update.WidgetRemoteViews
import app.widget.update.WidgetUpdateScheduler
import com.lsyandroiddc.cqgctsalloy.uu.R
import com.vellafen.wifispeed.widget.speed.SpeedWidgetUpdaterWork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpeedWidgetTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(context)

    @Before
    fun setUp() {
        installSyncWorkManager(context)
        // The flag is static and outlives a test. Clearing it here means the `true` asserted after
        // placing a widget was set by that test.
        WidgetUpdateScheduler.scheduled = false
    }

    private fun updates(state: WorkInfo.State): Int {
        // Runs whatever was posted to the main looper first, so any work queued from there is in
        // the count.
        shadowOf(Looper.getMainLooper()).idle()
        // WorkManager tags every request with its worker's class name, so this query finds every
        // run of SpeedWidgetUpdaterWork, whoever queued it.
        return WorkManager.getInstance(context).getWorkInfosByTag(SpeedWidgetUpdaterWork::class.java.name).get()
            .count { it.state == state }
    }

    @Test
    fun placedWidgetIsDrawnAndKeepsItsUpdatesGoing() {
        // Android enables the provider with the first widget and asks it to draw.
        val id = shadowOf(manager).createWidget(AppWidgetProviderImpl::class.java, R.layout.d8m)
        // A max of 100 means the bar's progress is a percentage.
        assertEquals(100, shadowOf(manager).getViewFor(id).findViewById<ProgressBar>(R.id.ypv).max)
        assertTrue(WidgetUpdateScheduler.scheduled)
        // One run went through at once on the direct executor, and it left one follow-up queued,
        // which never falls due here.
        assertEquals(1, updates(WorkInfo.State.SUCCEEDED))
        assertEquals(1, updates(WorkInfo.State.ENQUEUED))

        // A disable broadcast sent straight to a new provider instance must clear the shared flag.
        AppWidgetProviderImpl().onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED))
        assertFalse(WidgetUpdateScheduler.scheduled)
    }

    @Test
    fun barIsTheSpeedAgainstTheHighestSeen() {
        val id = shadowOf(manager).createWidget(AppWidgetProviderImpl::class.java, R.layout.d8m)
        // 4000 is the highest speed seen so far, so it fills the bar: 4000 / 4000 = 100.
        manager.updateAppWidget(id, WidgetRemoteViews.buildViews(context, 4000L))
        assertEquals(100, shadowOf(manager).getViewFor(id).findViewById<ProgressBar>(R.id.ypv).progress)
        // Against the highest seen of 4000, 1000 gives 1000 / 4000 = 25 percent.
        manager.updateAppWidget(id, WidgetRemoteViews.buildViews(context, 1000L))
        assertEquals(25, shadowOf(manager).getViewFor(id).findViewById<ProgressBar>(R.id.ypv).progress)
    }

    @Test
    fun buttonRedrawsOnlyWhileAWidgetIsEnabled() {
        // With no widget placed, the restart broadcast must queue no run.
        KeepAliveReceiver().onReceive(context, Intent(KeepAliveReceiver.restartAction))
        assertEquals(0, updates(WorkInfo.State.SUCCEEDED))

        val id = shadowOf(manager).createWidget(AppWidgetProviderImpl::class.java, R.layout.d8m)
        shadowOf(manager).getViewFor(id).findViewById<View>(R.id.tvt).performClick()
        // One run comes from placing the widget and one from the click, so two have succeeded.
        assertEquals(2, updates(WorkInfo.State.SUCCEEDED))
        // Android 12 and later make a widget's button only with a stated mutability
        assertTrue(shadowOf(WidgetRemoteViews.createBroadcast(context, KeepAliveReceiver.wakeAction)).isImmutable)
    }
}
