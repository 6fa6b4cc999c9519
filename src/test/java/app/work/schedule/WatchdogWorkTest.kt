package app.work.schedule

import androidx.work.WorkInfo
import androidx.work.WorkManager
import ads.guard.ReportFlowTask
import app.widget.installSyncWorkManager
import com.tz.gg.appproxy.wk.AliveStWork
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The config watchdog, config update and daily alive works name their unique work by a hidden string
 * made in the class's static init by an XOR loop over an empty array, so scheduling them stops there (the class
 * cannot load). The report flow (launched 10 s after the first foreground) queues the alive-step work, which loads
 * (its name comes from the hook), then fails at its first line, the same kind of loop.
 */
@RunWith(RobolectricTestRunner::class)
class WatchdogWorkTest {

    @Test
    fun watchdogUpdateAndAliveWorksStopAtTheirHiddenNames() {
        installSyncWorkManager(RuntimeEnvironment.getApplication())
        assertThrows(LinkageError::class.java) { WorkScheduler.scheduleSdkConfigDog(0L) }
        assertThrows(LinkageError::class.java) { WorkScheduler.scheduleSdkConfigUpdate(0L) }
        assertThrows(LinkageError::class.java) { WorkScheduler.scheduleAppAlive(0L) }
    }

    @Test
    fun reportFlowQueuesTheAliveStepWorkThatFailsAtItsFirstLine() {
        val app = RuntimeEnvironment.getApplication()
        installSyncWorkManager(app)
        runBlocking { ReportFlowTask(null).invoke(this) }
        var infos = emptyList<WorkInfo>()
        for (i in 0 until 100) {
            infos = WorkManager.getInstance(app).getWorkInfosByTag(AliveStWork::class.java.name).get()
            if (infos.any { it.state.isFinished }) break
            Thread.sleep(20)
        }
        assertEquals(listOf(WorkInfo.State.FAILED), infos.map { it.state })
    }
}
