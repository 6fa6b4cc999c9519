/*
 * Each run schedules an online-config update unless the timer's 900000 ms interval check returns
 * -1.
 */
package app.config.api.model

import app.work.schedule.WorkScheduler
import app.navigation.ElapsedTimer

class KeepAliveTask : Runnable {

    @JvmField
    val timer = ElapsedTimer()

    override fun run() {
        if (timer.checkInterval(900000L) != -1L)
        {
            WorkScheduler.scheduleOlCfgUpdate(1)
        }
    }
}
