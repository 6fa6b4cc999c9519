package app.storage.util

import android.content.Context
import app.base.di.AppComponentHolder

/**
 * ContextHolder — centralizes access to application context.
 * Reads from the global AppContextStore; throws if not initialized.
 */
object ContextHolder {
    val context: Context
        get() = AppComponentHolder.baseAppComponent.context()
}
