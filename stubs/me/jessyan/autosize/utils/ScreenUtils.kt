// Stands in for AndroidAutoSize's screen helper (me.jessyan.autosize.utils.ScreenUtils): the screen's width and
// height in px.
package me.jessyan.autosize.utils

import android.content.Context

object ScreenUtils {
    @JvmStatic
    fun getScreenSize(context: Context): IntArray =
        context.resources.displayMetrics.let { intArrayOf(it.widthPixels, it.heightPixels) }
}
