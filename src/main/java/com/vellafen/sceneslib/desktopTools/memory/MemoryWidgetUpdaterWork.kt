/*
 * WorkManager task that redraws every placed MemoryWidgetProvider instance and then asks
 * MemoryWidgetScheduler for its next run with 5L. Together with onEnabled's first request, this
 * forms a repeating refresh chain. Memory usage is read once per run, so all widgets show the same
 * value.
 */
package com.vellafen.sceneslib.desktopTools.memory

import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.crash.AppProcessUtils
import desktop.memory.widget.MemoryWidgetHelper
import desktop.memory.widget.MemoryWidgetScheduler

/**
 * 内存小部件更新任务
 */
class MemoryWidgetUpdaterWork(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    companion object {
        init {
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 5)
        }
    }

    override fun doWork(): Result {
        val memoryWidgetHelper = MemoryWidgetHelper
        val context = applicationContext
        val memoryUsagePercent = AppProcessUtils.getMemoryUsagePercent()
        // On API levels below 26, no widget is redrawn, but the run still reschedules itself and
        // reports success.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            memoryWidgetHelper.getWidgetManager(context).apply {
                val componentName = ComponentName(context, MemoryWidgetProvider::class.java)
                // The try block wraps the whole loop, so an exception stops the remaining ids from
                // being updated.
                try {
                    val appWidgetIds: IntArray? = getAppWidgetIds(componentName)
                    if (appWidgetIds != null) {
                        for (appWidgetId in appWidgetIds) {
                            updateAppWidget(
                                appWidgetId,
                                memoryWidgetHelper.buildRemoteViews(context, memoryUsagePercent)
                            )
                        }
                    }
                } catch (e: Exception) {
                    // The exception is only printed and the run continues, so the work never
                    // reports failure.
                    e.printStackTrace()
                }
            }
        }
        val context1 = applicationContext
        // Rescheduling happens whether the widgets were drawn, skipped or failed.
        MemoryWidgetScheduler.scheduleUpdate(context1, 5L)
        return Result.success()
    }
}
