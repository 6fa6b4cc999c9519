/*
 * Checks the memory widget. Its provider draws the percentage of memory in use, queues
 * MemoryWidgetUpdaterWork to redraw after five seconds, and picks a ring drawable by tens of
 * percent. WidgetFragment asks to pin the widget only when none is placed, and otherwise leaves at
 * once. Before each test, WorkManager is installed for the application and MemoryWidgetScheduler
 * is switched off, and the work states are read by the updater's class-name tag.
 */
package app.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.lsyandroiddc.cqgctsalloy.uu.R
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetProvider
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetUpdaterWork
import desktop.memory.widget.MemoryWidgetHelper
import desktop.memory.widget.MemoryWidgetScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.FragmentActivity
import app.widget.fragment.WidgetFragment
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MemoryWidgetTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * The shadow of this manager creates widgets and returns the views they drew.
     */
    private val manager = AppWidgetManager.getInstance(context)

    @Before
    fun setUp() {
        // WorkManager must be set up for the application before the provider or the tests call
        // getInstance.
        installSyncWorkManager(context)
        MemoryWidgetScheduler.enabled = false
    }

    @Test
    fun widgetShowsMemoryInUseAndRefreshesEveryFiveSeconds() {
        assertFalse(MemoryWidgetHelper.hasWidgetInstalled(context))
        // Android enables the provider with the first widget and asks it to draw.
        val id = shadowOf(manager).createWidget(MemoryWidgetProvider::class.java, R.layout.scenes_widget_speed)
        assertTrue(MemoryWidgetHelper.hasWidgetInstalled(context))
        val label = shadowOf(manager).getViewFor(id).findViewById<TextView>(R.id.percent)
        // The label holds a whole number of one to three digits, with no percent sign.
        assertTrue(label.text.toString().matches(Regex("\\d{1,3}")))

        shadowOf(Looper.getMainLooper()).idle()
        val runs = WorkManager.getInstance(context).getWorkInfosByTag(MemoryWidgetUpdaterWork::class.java.name).get()
        // The first update has completed, and it left exactly one follow-up queued 5000 ms out.
        assertEquals(1, runs.count { it.state == WorkInfo.State.SUCCEEDED })
        assertEquals(listOf(5000L), runs.filter { it.state == WorkInfo.State.ENQUEUED }.map { it.initialDelayMillis })
    }

    @Test
    fun ringStepsByTensOfPercent() {
        val id = shadowOf(manager).createWidget(MemoryWidgetProvider::class.java, R.layout.scenes_widget_speed)
        // Redraws the widget at the given percentage and returns the resource id that the ring
        // image was created from.
        fun ring(percent: Long): Int {
            manager.updateAppWidget(id, MemoryWidgetHelper.buildRemoteViews(context, percent))
            val icon = shadowOf(manager).getViewFor(id).findViewById<ImageView>(R.id.percent_icon)
            return shadowOf(icon.drawable).createdFromResId
        }
        // 0 gives cir_1, but 9 already gives cir_2 and 10 gives cir_3. 99 gives cir_11, 100 gives
        // cir_12, and 101, past the range, falls back to cir_1.
        assertEquals(R.drawable.scenes_cir_1, ring(0L))
        assertEquals(R.drawable.scenes_cir_2, ring(9L))
        assertEquals(R.drawable.scenes_cir_3, ring(10L))
        assertEquals(R.drawable.scenes_cir_11, ring(99L))
        assertEquals(R.drawable.scenes_cir_12, ring(100L))
        assertEquals(R.drawable.scenes_cir_1, ring(101L))
    }

    @Test
    fun pinHelperAsksForTheWidgetThenClosesAfterThreeSecondsOrAtOnceWhenPlaced() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val helper = WidgetFragment()
        activity.supportFragmentManager.beginTransaction().add(helper, null).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(helper.isAdded)
        // With no widget placed, the helper stays added until the three-second timeout removes it.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertFalse(helper.isAdded)

        // Once a widget exists, a newly added helper removes itself at once, with no three-second
        // wait.
        shadowOf(manager).createWidget(MemoryWidgetProvider::class.java, R.layout.scenes_widget_speed)
        val placed = WidgetFragment()
        activity.supportFragmentManager.beginTransaction().add(placed, null).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(placed.isAdded)
    }
}
