/*
 * On each foreground event, waits ten seconds on the IO dispatcher, then launches a ReportFlowTask
 * coroutine unless the ReportConfig.running flag is already set.
 */
package app.startup

import java.util.concurrent.TimeUnit

import app.lifecycle2.ForegroundTracker

import ads.guard.ReportConfig
import ads.guard.ReportFlowTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ForegroundListener : ForegroundTracker.Listener {

    override fun onForeground() {
        GlobalScope.launch(Dispatchers.IO) {
            delay(TimeUnit.SECONDS.toMillis(10))
            // Start the report task only once.
            if (!ReportConfig.running) {
                // The flag is set before the launch, so later foreground events that finish their
                // delay find it set and skip.
                ReportConfig.running = true
                GlobalScope.launch(block = ReportFlowTask(null))
            }
        }
    }

    override fun onBackground() = Unit

}
