package app.screen.base.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/** A dialog window's background: white, with corners of [cornerDp] dp. */
class AdCacheEntry(context: Context?, cornerDp: Int) : GradientDrawable() {
    init {
        setColor(Color.WHITE)
        cornerRadius = (context?.resources?.displayMetrics?.density ?: 1f) * cornerDp
    }
}
