/*
 * Worker behind the speed home-screen widgets: it finds the widget ids placed from
 * AppWidgetProviderImpl and gives each one remote views built from a single speed reading.
 */
package com.vellafen.wifispeed.widget.speed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.shell.TrafficSpeed
import app.widget.AppWidgetProviderImpl
import app.widget.update.WidgetRemoteViews
import app.widget.update.WidgetUpdateScheduler

// Redraws the speed widgets with the speed since the last run, then queues the next run.
class SpeedWidgetUpdaterWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val context = applicationContext
        val manager = AppWidgetManager.getInstance(context)
        val ids = manager.getAppWidgetIds(ComponentName(context, AppWidgetProviderImpl::class.java))
        if (ids != null && ids.isNotEmpty()) {
            // No reading is taken when no widget is placed.
            val speed = TrafficSpeed.measureSpeed()
            for (id in ids) {
                manager.updateAppWidget(id, WidgetRemoteViews.buildViews(context, speed))
            }
        }
        // The next run is queued whether or not a widget exists, and the result is always success,
        // so the chain keeps going.
        WidgetUpdateScheduler.scheduleUpdate(context, 1L)
        return Result.success()
    }
}
