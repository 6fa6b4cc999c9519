/*
 * Builds the home-screen widget's RemoteViews from a memory percentage, checks whether any
 * instance of the widget is placed, and asks the launcher to pin one. Tapping the widget and the
 * pin callback both arrive as broadcasts to KeepAliveReceiver. hasWidgetInstalled and
 * requestPinWidget share hasWidgetIds, so pinning is skipped whenever at least one instance
 * already exists. Both do nothing useful below Android O.
 */
package desktop.memory.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import app.cache.probe.EventTracker
import app.main.scenes.Layouts
import app.lockscreen.ResIds
import com.vellafen.sceneslib.R.drawable as SceneRes
import app.shell.Logger
import app.storage2.SettingsStore
import codec.strings.StringDecoder as StringCodec
import codec.strings.TextBuilder as EncodedParams
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetProvider
import app.receiver.KeepAliveReceiver
import codec.strings.StringDecoder as TextDecoder

object MemoryWidgetHelper {

    /**
     * Returns null instead of throwing if any step fails, so callers must handle a missing view.
     * percent is expected to be in 0..100, and the ring drawable is chosen from it.
     */
    fun buildRemoteViews(context: Context, percent: Long): RemoteViews? {
        try {
            val remoteViews = RemoteViews(context.packageName, Layouts.scenes_widget_speed)
            remoteViews.setTextViewText(ResIds.percent, "$percent${TextDecoder.decode(byteArrayOf(), 71)}")
            // One ring drawable per step of ten percent.
            remoteViews.setImageViewResource(
                ResIds.percent_icon, when (percent) {
                    // Zero and any value outside 0..100 (through else) both show the first ring.
                    // For example, 47 matches 40..49 and shows ring 6, 5 matches 1..9 and shows
                    // ring 2, and only exactly 100 gets ring 12.
                    0L -> {
                        SceneRes.scenes_cir_1
                    }
                    in 1L..9L -> {
                        SceneRes.scenes_cir_2
                    }
                    in 10..19 -> {
                        SceneRes.scenes_cir_3
                    }
                    in 20..29 -> {
                        SceneRes.scenes_cir_4
                    }
                    in 30..39 -> {
                        SceneRes.scenes_cir_5
                    }
                    in 40..49 -> {
                        SceneRes.scenes_cir_6
                    }
                    in 50..59 -> {
                        SceneRes.scenes_cir_7
                    }
                    in 60..69 -> {
                        SceneRes.scenes_cir_8
                    }
                    in 70..79 -> {
                        SceneRes.scenes_cir_9
                    }
                    in 80..89 -> {
                        SceneRes.scenes_cir_10
                    }
                    in 90..99 -> {
                        SceneRes.scenes_cir_11
                    }
                    100L -> {
                        SceneRes.scenes_cir_12
                    }
                    else -> {
                        SceneRes.scenes_cir_1
                    }
                }
            )
            // Building the views also runs createActionIntent, so its tracking event is recorded
            // on each build rather than on each tap.
            remoteViews.setOnClickPendingIntent(
                ResIds.rootView,
                createActionIntent(context, KeepAliveReceiver.stopAction)
            )
            return remoteViews
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null

    }

    /**
     * The pinned-widget check runs only from Android O on; older versions always report false.
     */
    fun hasWidgetInstalled(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            hasWidgetIds(
                getWidgetManager(context),
                ComponentName(context, MemoryWidgetProvider::class.java)
            )
        } else false
    }

    fun getWidgetManager(context: Context): AppWidgetManager =
        context.getSystemService(AppWidgetManager::class.java)

    /**
     * True only when the manager returns a non-empty id array; a null array or any exception
     * counts as no widget placed.
     */
    private fun hasWidgetIds(
        manager: AppWidgetManager, component: ComponentName
    ): Boolean =
        try {
            val appWidgetIds = manager.getAppWidgetIds(component)
            !(appWidgetIds == null || appWidgetIds.isEmpty())
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    fun requestPinWidget(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val widgetManager =
                getWidgetManager(
                    context
                )
            val componentName = ComponentName(context, MemoryWidgetProvider::class.java)
            // Logs and returns early when an instance already exists, so repeated calls from here
            // do not stack pin requests.
            if (hasWidgetIds(widgetManager, componentName)) {
                Logger.logInfo(
                    StringCodec.decode(byteArrayOf(), 196),
                    StringCodec.decode(byteArrayOf(), 32)
                )
                return
            }
            try {
                val intent = Intent()
                intent.action = TextDecoder.decode(byteArrayOf(), 88)
                intent.setClass(context, KeepAliveReceiver::class.java)
                // The system sends this broadcast to KeepAliveReceiver after the user confirms
                // pinning.
                val pinCallbackPendingIntent = PendingIntent.getBroadcast(
                    context,
                    10086,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // result is false when the launcher does not support pin requests. It is logged
                // either way, and exceptions are only printed.
                val result = widgetManager.requestPinAppWidget(
                    componentName,
                    null,
                    pinCallbackPendingIntent
                )
                SettingsStore.removeKey(result.toString())
                Logger.logInfo(
                    TextDecoder.decode(byteArrayOf(), 61),
                    TextDecoder.decode(byteArrayOf(), 90) + result
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Records a tracking event whose params carry the type string, clears the params after
     * sending, then returns a broadcast for the given action. Request code 0 with
     * FLAG_UPDATE_CURRENT means repeated calls with the same action reuse one PendingIntent.
     */
    private fun createActionIntent(context: Context, action: String): PendingIntent {
        val type = TextDecoder.decode(byteArrayOf(), 120)
        val params =
            EncodedParams.create(
                byteArrayOf(),
                166,
                type
            )
        params.put(
            StringCodec.decode(byteArrayOf(), 139),
            type
        )
        EventTracker.onEvent(
            TextDecoder.decode(byteArrayOf(), 236),
            params
        )
        params.clear()
        val actionIntent = Intent(action)
        actionIntent.setClass(context, KeepAliveReceiver::class.java)
        return PendingIntent.getBroadcast(
            context,
            0,
            actionIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

}
