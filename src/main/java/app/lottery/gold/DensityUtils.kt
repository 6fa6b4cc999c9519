/*
 * Converts dp to pixels with the display metrics of the application context from the app component
 * holder.
 */
package app.lottery.gold

import android.util.TypedValue
import app.base.di.AppComponentHolder

@Suppress("NAME_SHADOWING")
fun dpToPx(dp: Float): Float {

    val context = AppComponentHolder.baseAppComponent.context()
    val resources = context.resources
    val metrics = resources.displayMetrics

    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        metrics
    )
}
