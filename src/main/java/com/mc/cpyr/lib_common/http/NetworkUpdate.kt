package com.mc.cpyr.lib_common.http

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/** The one-off update work that UpdateScheduler enqueues; no line of the program shows more of it than its run. */
class NetworkUpdate(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = Result.success()
}
