package app.ads.dialog

import app.ads.config.TaskInfo

/** Reports a web task's outcome ([retryCount]: 1 started, 2 not started, 3 unable to start); no line shows the request. */
class HeartbeatTask(val taskInfo: TaskInfo) : Runnable {

    var retryCount = 0

    override fun run() = Unit
}
