/*
 * Holds one Application for static access; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package app.context

import android.app.Application

object AppContext {
    // 全局 Application
    lateinit var application: Application
}
