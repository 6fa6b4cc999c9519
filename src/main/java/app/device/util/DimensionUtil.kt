/*
 * Converts dp to whole pixels with the display density, rounding to nearest.
 */
package app.device.util

import app.base.di.AppComponentHolder

object DimensionUtil {
    fun dpToPx(dp: Float): Int {
        val scale = AppComponentHolder.baseAppComponent.context.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds to nearest, e.g. 10dp at density 2.75 gives 27.5 +
        // 0.5 = 28.
        return (dp * scale + 0.5f).toInt()
    }
}
