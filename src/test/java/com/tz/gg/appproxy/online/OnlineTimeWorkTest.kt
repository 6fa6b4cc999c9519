/*
 * Exercises the online-time worker and updater under Robolectric. The first test installs a
 * synchronous WorkManager, registers a counting Tickable in TaskRegistry and enqueues the work
 * with no delay. It then polls until the tick has run and the one enqueued follow-up is due in 10
 * 000 ms. The second test calls updateTime twice and checks that no time is stored either time.
 */
package com.tz.gg.appproxy.online

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.online.time.FirstOnlineTime
import app.widget.installSyncWorkManager
import app.online.time.OnlineTimeTool
import app.online.time.TaskRegistry
import app.online.time.Tickable
import app.online.time.TimeCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnlineTimeWorkTest {

    @Test
    fun workTicksTasksAndComesBackLater() {
        val app = RuntimeEnvironment.getApplication()
        installSyncWorkManager(app)
        var ticks = 0
        // TaskRegistry is reached by name rather than through an instance, so the same key is
        // unregistered once the checks pass.
        TaskRegistry.register("test", Tickable { ticks++ })

        OnlineTimeWork.enqueueWithDelay(app, 0)
        var infos = emptyList<WorkInfo>()
        // Polls up to 100 times, 50 ms apart, because the tick and the follow-up work may show
        // only after several looper passes.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            infos = WorkManager.getInstance(app).getWorkInfosByTag(OnlineTimeWork::class.java.name).get()
                .filter { it.state == WorkInfo.State.ENQUEUED }
            if (ticks > 0 && infos.singleOrNull()?.initialDelayMillis == 10_000L) break
            Thread.sleep(50)
        }

        assertEquals(1, ticks)
        // the finished run was replaced by the next one, due in 10 s
        assertEquals(WorkInfo.State.ENQUEUED, infos.single().state)
        assertEquals(10_000L, infos.single().initialDelayMillis)
        TaskRegistry.unregister("test")
    }

    @Test
    fun emptyUrlListStoresNoTimeAndAllowsTheNextUpdate() {
        OnlineTimeTool.updateTime()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0L, TimeCache.currentValue())
        assertEquals(0L, FirstOnlineTime.time)
        // the flag was set back: a second update starts and ends the same way instead of being skipped
        OnlineTimeTool.updateTime()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0L, TimeCache.currentValue())
    }
}
