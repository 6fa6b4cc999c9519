package app.launch.fragment.core.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

object ActivityUtils {

    @JvmStatic
    val instance: ActivityUtils
        get() = this

    /** Starts the page; from outside an activity it needs a task of its own. */
    fun startActivity(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Starts the page over the home screen (the caller has set the task flags). */
    fun startOnHome(context: Context, intent: Intent) {
        startActivity(context, intent)
    }
}
