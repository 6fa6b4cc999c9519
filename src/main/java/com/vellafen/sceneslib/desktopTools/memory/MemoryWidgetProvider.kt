/*
 * Memory-status home-screen widget provider that reacts to widget lifecycle broadcasts. onEnabled
 * sets the shared MemoryWidgetScheduler.enabled flag and requests a first refresh, and onDisabled
 * clears that flag again. onUpdate redraws every widget id it is given, using RemoteViews built by
 * MemoryWidgetHelper from the current memory usage percent. Later refreshes are done by
 * MemoryWidgetUpdaterWork through the scheduler.
 */
package com.vellafen.sceneslib.desktopTools.memory

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.cache.probe.EventTracker
import app.device.util.LogUtils
import app.ui.base.util.getAppContext
import app.crash.AppProcessUtils
import desktop.memory.widget.MemoryWidgetHelper
import desktop.memory.widget.MemoryWidgetScheduler

/**
 * 内存状态桌面小部件
 */
class MemoryWidgetProvider : AppWidgetProvider() {

    companion object {
        init {
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 124)
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        LogUtils.logInfo(
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 58),
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 162)
        )
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        LogUtils.logInfo(
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 191),
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 121)
        )
        // Clears the same flag that onEnabled sets, so the flag goes back to false once the widget
        // is disabled.
        MemoryWidgetScheduler.enabled = false
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        LogUtils.logInfo(
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 184),
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 229)
        )
        EventTracker.trackEvent(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 154))
        // The flag is set before scheduling. This call passes 0L, whereas the worker passes 5L for
        // its follow-up runs. A null context falls back to the application context.
        MemoryWidgetScheduler.enabled = true
        MemoryWidgetScheduler.scheduleUpdate(context ?: getAppContext(), 0L)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive first dispatches the broadcast to the matching callback, such as
        // onEnabled or onUpdate, so this log line runs after that callback for every broadcast.
        super.onReceive(context, intent)
        LogUtils.logInfo(
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 78),
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 29)
        )
    }

    override fun onUpdate(context: Context?, manager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, manager, appWidgetIds)
        LogUtils.logInfo(
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 33),
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 109)
        )
        // If either the manager or the id array is null, nothing is redrawn.
        if (manager != null && appWidgetIds != null) {
            for (appWidgetId in appWidgetIds) {
                // The memory percent is read again on each loop pass, so two widgets updated in
                // the same pass may show slightly different values.
                manager.updateAppWidget(
                    appWidgetId,
                    MemoryWidgetHelper.buildRemoteViews(
                        context ?: getAppContext(),
                        AppProcessUtils.getMemoryUsagePercent()
                    )
                )
            }
        }
    }

}
