/*
 * Converts dp to pixels by density, rounding: 3dp at 1.5 gives 5.
 */
package support.ui.size.util

import android.content.Context

object DimensionUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
