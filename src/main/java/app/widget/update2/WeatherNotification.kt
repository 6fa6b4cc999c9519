/*
 * Builds the lasting weather notification and posts it under one fixed ID, so each update replaces
 * the one shown before. Every notification is built from builder(), which makes sure the
 * low-importance channel exists first. updateNotification adds the widget's remote views, marks
 * the notification ongoing and posts it. buildForegroundNotification returns a bare notification
 * without posting it, and foreground updates run inside a coroutine scope with the given service.
 */
package app.widget.update2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.common.base.core.util.widget.WidgetHelper
import app.ui.base.util.getAppContext
import com.lsyandroiddc.cqgctsalloy.uu.R
import kotlinx.coroutines.coroutineScope

// The lasting weather notification: the same view as the weather widgets.
class WeatherNotification {

    /**
     * Read from the app context on each access, so the class keeps no context of its own.
     */
    private val context: Context
        get() = getAppContext()

    fun updateNotification(args: Bundle?): Notification? {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = builder(manager)
            .setCustomContentView(WidgetHelper().buildRemoteViews(context))
            .setOngoing(true)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
        return notification
    }

    /**
     * A null args becomes an empty Bundle before it is handed on.
     */
    suspend fun updateForegroundNotification(service: WeatherService, args: Bundle?) = coroutineScope {
        ForegroundUpdateLambda(service, args ?: Bundle(), this).run()
    }

    fun buildRemoteViews(context: Context) = WidgetHelper().buildRemoteViews(context)

    fun buildForegroundNotification(): Notification {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return builder(manager).build()
    }

    private fun builder(manager: NotificationManager): NotificationCompat.Builder {
        // On API 26 and above a notification posts only to a channel that exists, so the channel
        // is created on every build before the builder is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.widget_weather_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.widget_weather_icon)
            .setPriority(NotificationCompat.PRIORITY_LOW)
    }

    companion object {
        const val NOTIFICATION_ID = 23841
        private const val CHANNEL_ID = "weather"
    }
}
