package app.common.base.core.util.widget

import android.app.PendingIntent
import android.content.Context
import android.widget.RemoteViews
import com.lsyandroiddc.cqgctsalloy.uu.R

// The weather widgets' and notification's view: a tap opens the app. The weather itself is filled in by the
// weather module, which is not part of this program's first commit.
class WidgetHelper {

    fun buildRemoteViews(context: Context): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_weather)
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { launch ->
            views.setOnClickPendingIntent(
                R.id.widget_weather_root,
                PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            )
        }
        return views
    }
}
