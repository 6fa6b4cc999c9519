package app.work.schedule

import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.widget.installSyncWorkManager
import com.tz.gg.appproxy.wk.AliveStWork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J71/J72: the config watchdog, config update and daily alive works name their unique work by a hidden string
 * made in the class's static init by an XOR loop over an empty array, so scheduling them stops there (the class
 * cannot load). The alive-step work loads (its name comes from the hook) and is queued, then fails at its first
 * line, the same kind of loop.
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
    fun aliveStepWorkIsQueuedAndFailsAtItsFirstLine() {
        val app = RuntimeEnvironment.getApplication()
        installSyncWorkManager(app)
        WorkScheduler.scheduleAliveSt(0L)
        var infos = emptyList<WorkInfo>()
        for (i in 0 until 100) {
            infos = WorkManager.getInstance(app).getWorkInfosByTag(AliveStWork::class.java.name).get()
            if (infos.any { it.state.isFinished }) break
            Thread.sleep(20)
        }
        assertEquals(listOf(WorkInfo.State.FAILED), infos.map { it.state })
    }
}
