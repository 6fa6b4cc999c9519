/*
 * An app widget provider that enqueues a delayed one-off WidgetUpdaterWork when a widget is
 * enabled. On update it redraws each given widget from RemoteViews built by its WidgetHelper.
 */
package app.widget.update2

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.common.base.core.util.widget.WidgetHelper
import sdk.logging.ErrorLogger
import com.mc.cpyr.mrhtq.work.WidgetUpdaterWork
import java.util.concurrent.TimeUnit

class WeatherWidgetProvider : AppWidgetProvider() {
    @JvmField
    val helper = WidgetHelper()

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        context?.let {
            val delay = 60L
            val builder = OneTimeWorkRequest.Builder(WidgetUpdaterWork::class.java)
            if (delay > 0L) builder.setInitialDelay(delay, TimeUnit.SECONDS)
            val request = builder
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                .addTag("upt:widget")
                .build()
            // REPLACE cancels any pending work under the unique name "upt:widget" and queues this
            // request, so repeated enables leave a single request. Retries back off linearly in
            // steps of 10 seconds.
            WorkManager.getInstance(context).enqueueUniqueWork("upt:widget", ExistingWorkPolicy.REPLACE, request)
            ErrorLogger.tag("upt:widget").debug("enqueued widget update [$delay")
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Builds fresh RemoteViews for each id. An empty id array updates nothing.
        appWidgetIds.forEach { widgetId ->
            appWidgetManager.updateAppWidget(widgetId, helper.buildRemoteViews(context))
        }
    }

    /**
     * Only defers to the base class, so queued work is not cancelled here.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }
}
