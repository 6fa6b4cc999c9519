/*
 * Opens the named SharedPreferences file in private mode on ContextHolder's context, so the same
 * name gives the same file.
 */
package app.common.lib.data.store.prefs

import android.content.Context
import android.content.SharedPreferences
import app.storage.util.ContextHolder

/** Named preference files of the app. */
object PrefsStore {

    @JvmStatic
    fun open(name: String): SharedPreferences =
        ContextHolder.context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
