package com.tz.gg.kits.textscale

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/** A text view whose size follows the app's text scale through [scaleHelper]. */
class TextScaleTextView(context: Context) : AppCompatTextView(context) {
    val scaleHelper = ScaleHelper(this)

    /** The view's base size and unit, and the scale applied to them. */
    class ScaleHelper(val textView: TextView) {
        var size = 0f
        var unit = 0
        var scale = 1f
    }
}
