/*
 * A home-screen widget provider that logs each lifecycle callback and keeps
 * WidgetUpdateScheduler's shared scheduled flag in step with the widget's presence. The flag turns
 * on when the first widget instance is placed and off when the last is removed. Enabling also
 * records a tracking event and asks the scheduler for an update with no delay. On every update
 * request, each widget id gets RemoteViews built from a new TrafficSpeed measurement. A null
 * context falls back to the application context in both places that need one.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.cache.probe.EventTracker
import codec.strings.StringDecoder as TextDecoder
import app.device.util.LogUtils
import app.shell.TrafficSpeed
import app.ui.base.util.getAppContext
import app.widget.update.WidgetRemoteViews
import app.widget.update.WidgetUpdateScheduler
import codec.strings.StringDecoder

class AppWidgetProviderImpl : AppWidgetProvider() {

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 229)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        LogUtils.logInfo(
            TextDecoder.decode(byteArrayOf(), 180),
            TextDecoder.decode(byteArrayOf(), 63)
        )
    }

    /**
     * 在widget host最后一个实例删除的时候, 会调用onDisabled().
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        LogUtils.logInfo(
            StringDecoder.decode(byteArrayOf(), 252),
            StringDecoder.decode(byteArrayOf(), 37)
        )
        // Clears the flag that onEnabled sets, since no widget instance is left on the host.
        WidgetUpdateScheduler.scheduled = false
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        LogUtils.logInfo(
            StringDecoder.decode(byteArrayOf(), 99),
            TextDecoder.decode(byteArrayOf(), 77)
        )
        // Records one event each time the first instance of this widget is placed.
        EventTracker.instance.trackEvent(StringDecoder.decode(byteArrayOf(), 255))
        WidgetUpdateScheduler.scheduled = true

        // A delay of 0L asks the scheduler to update immediately. A null context is replaced by
        // the app context.
        WidgetUpdateScheduler.scheduleUpdate(if (context != null) context else getAppContext(), 0L)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // AppWidgetProvider's onReceive dispatches to onUpdate, onEnabled and the other callbacks,
        // so this log line comes after theirs for the same broadcast.
        super.onReceive(context, intent)
        LogUtils.logInfo(
            TextDecoder.decode(byteArrayOf(), 102),
            StringDecoder.decode(byteArrayOf(), 254)
        )
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        LogUtils.logInfo(
            TextDecoder.decode(byteArrayOf(), 110),
            TextDecoder.decode(byteArrayOf(), 62)
        )
        // A null id array or manager skips the update entirely. measureSpeed runs once per id, so
        // two widgets get two separate measurements.
        appWidgetIds?.forEach { appWidgetId ->
            appWidgetManager?.updateAppWidget(
                appWidgetId,
                WidgetRemoteViews.buildViews(if (context != null) context else getAppContext(),
                    TrafficSpeed.measureSpeed())
            )
        }
    }

}
