/*
 * Resolves the link and a bare http address to their default handlers and compares the two
 * packages. One shared instance is made eagerly.
 */
package app.common.browser.helper

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.base.di.AppComponentHolder

/** Tells whether a link opens in the phone's default browser rather than in an app that claims it. */
class DefaultBrowserHelper private constructor() {

    fun isDefaultBrowser(url: String): Boolean {
        val packageManager = AppComponentHolder.baseAppComponent.context().packageManager
        val forUrl = packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)), PackageManager.MATCH_DEFAULT_ONLY)
        // A bare http URI is resolved only to find which package handles web links by default.
        val browser = packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://")), PackageManager.MATCH_DEFAULT_ONLY)
        // False when either lookup finds no handler.
        return forUrl != null && browser != null && forUrl.activityInfo.packageName == browser.activityInfo.packageName
    }

    companion object {
        private val INSTANCE = DefaultBrowserHelper()

        @JvmStatic
        fun instance(): DefaultBrowserHelper = INSTANCE
    }
}
