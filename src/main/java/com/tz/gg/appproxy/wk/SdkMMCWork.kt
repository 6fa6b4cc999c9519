package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.cache.probe.AppProxy
import app.config.api.model.SessionManager

// The watchdog queues this when the session holds no online configuration: ask for it again.
class SdkMMCWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        if (AppProxy.cachedConfig() == null) {
            SessionManager.update(false)
        }
        return Result.success()
    }
}
