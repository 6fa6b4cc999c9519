package app.sdk.core.session

import android.content.Context
import android.content.Intent
import launcher.intent.util.compat.IntentLauncher

/** Opens the module's intents; the flag is handed on to the launcher. */
class Dispatcher {

    fun dispatch(context: Context, intent: Intent, newTask: Boolean) {
        IntentLauncher.launch(context, intent, newTask)
    }

    companion object {
        @JvmField
        val instance = Dispatcher()
    }
}
