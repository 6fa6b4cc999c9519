package app.storage.util

import android.content.Context
import base.env.context.AppContextStore

/**
 * ContextHolder — centralizes access to application context.
 * Reads from the global AppContextStore; throws if not initialized.
 */
object ContextHolder {
    val context: Context
        get() = AppContextStore.appContext
}
