/*
 * Reads this app's PackageInfo through the app component's context.
 */
package app.packaging.meta.reader

import android.content.pm.PackageInfo
import app.base.di.AppComponentHolder

object PackageMetaReader {

    /** This app's own package info. */
    @JvmStatic
    fun read(): PackageInfo {
        val context = AppComponentHolder.baseAppComponent.context()
        // Flag 0 asks for the basic package fields only.
        return context.packageManager.getPackageInfo(context.packageName, 0)
    }
}
