package app.cache.theme

import android.content.Context
import android.util.TypedValue

/** Colours of the app's theme, as pages tint their own views with them. */
object ThemeColors {

    /** The theme's primary colour. */
    fun primary(context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
        return value.data
    }
}
