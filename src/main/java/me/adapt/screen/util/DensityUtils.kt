/*
 * Converts dp to whole pixels, rounding half up: 10 dp at density 2.75 gives 27.5 + 0.5, so 28.
 */
package me.adapt.screen.util

import android.content.Context

object DensityUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
