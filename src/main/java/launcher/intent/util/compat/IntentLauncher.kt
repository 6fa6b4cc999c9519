package launcher.intent.util.compat

import android.app.Activity
import android.content.Context
import android.content.Intent

object IntentLauncher {

    /** Starts [intent]; true when it was started. Outside an activity a new task is asked for. */
    @JvmStatic
    fun launch(context: Context, intent: Intent, newTask: Boolean): Boolean {
        if (newTask && context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
