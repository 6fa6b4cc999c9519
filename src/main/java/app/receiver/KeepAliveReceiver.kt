/*
 * Maps each of its three action strings to widget work. Restart and wake both schedule an update
 * through WidgetUpdateScheduler; stop kills background apps and then schedules a memory widget
 * update. Any other action, or a null intent, is ignored.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.crash.AppProcessUtils
import app.widget.update.WidgetUpdateScheduler
import desktop.memory.widget.MemoryWidgetScheduler

// The desktop widgets' buttons land here: a tap wakes the process and refreshes the widget that sent it.
class KeepAliveReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            restartAction, wakeAction -> WidgetUpdateScheduler.scheduleUpdate(context, 0L)
            stopAction -> {
                // The kill runs before the update is scheduled, so the refreshed memory widget can
                // reflect it.
                AppProcessUtils.killBackgroundApps()
                MemoryWidgetScheduler.scheduleUpdate(context, 0L)
            }
        }
    }

    companion object {
        /**
         * Senders must use these exact strings; any other action falls through the when and
         * nothing happens.
         */
        const val restartAction = "app.receiver.KeepAliveReceiver.RESTART"
        const val wakeAction = "app.receiver.KeepAliveReceiver.WAKE"
        const val stopAction = "app.receiver.KeepAliveReceiver.STOP"
    }
}
