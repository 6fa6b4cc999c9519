/*
 * Reads the screen height in pixels from the system's display metrics.
 */
package com.appbase.lib.core.kit.base

import android.content.res.Resources

object DisplayUtils {
    @JvmStatic
    fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
