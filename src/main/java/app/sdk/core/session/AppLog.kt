package app.sdk.core.session

import android.content.Context
import app.base.di.AppComponentHolder

/** The module's session: the app context it works in; no session is opened in this program. */
class AppLog {

    val sessionId: String? = null

    val context: Context?
        get() = runCatching { AppComponentHolder.baseAppComponent.context() }.getOrNull()

    fun flush() {}

    object Holder {
        @JvmField
        val instance = AppLog()
    }
}
