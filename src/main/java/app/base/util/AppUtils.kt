/*
 * Gives the app's package name without a Context being passed in.
 */
package app.base.util

import app.ui.base.util.getAppContext

object AppUtils {

    @JvmStatic
    fun getPackageName(): String = getAppContext().packageName
}
