package app.module.popup.stack.intent

import android.content.Intent
import app.module.popup.window.tracker.registry.WindowRegistry

object WindowIntent {

    /** The window id the intent carries, "" when it carries none. */
    @JvmStatic
    fun getId(intent: Intent?): String =
        intent?.getIntExtra(WindowRegistry.EXTRA_ID, -1)?.takeIf { it >= 0 }?.toString() ?: ""
}
