/*
 * Lays out three TextViews in a row: first, second and end. Each takes its own text, colour, size
 * and typeface style from XML attributes. The views are built once in init and exposed as
 * properties, so callers can change their text or look later.
 */
package com.vellafen.baselib.view.textView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.lsyandroiddc.cqgctsalloy.uu.R.styleable as AdCacheEntry
import app.ui.Colors

@SuppressLint("Recycle")
class QueueTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs, 0) {

    lateinit var firstText: TextView
    lateinit var secondText: TextView
    lateinit var endText: TextView
    init {
        // Reads the QueueTextView styleable attributes. When attrs is null or an attribute is
        // absent, each lookup falls back to the default given beside it.
        val typedArray = context.obtainStyledAttributes(attrs, AdCacheEntry.QueueTextView)
        val firstTextColor =
            typedArray.getColor(AdCacheEntry.QueueTextView_first_textColor,resources.getColor(Colors.black))
        // getString returns null when the attribute is missing, which leaves that TextView empty.
        val firstText = typedArray.getString(AdCacheEntry.QueueTextView_first_text)
        // Defaults to 16 when absent. A given dimension comes back already converted to pixels.
        val firstTextSize = typedArray.getDimension(AdCacheEntry.QueueTextView_first_textSize, 16f)
        // The int is passed as the style to setTypeface: 0 is NORMAL, 1 BOLD, 2 ITALIC and 3
        // BOLD_ITALIC.
        val firstTextStyle = typedArray.getInt(AdCacheEntry.QueueTextView_first_textStyle,0)

        val secondTextColor =
            typedArray.getColor(AdCacheEntry.QueueTextView_second_textColor,resources.getColor(Colors.black))
        val secondText = typedArray.getString(AdCacheEntry.QueueTextView_second_text)
        val secondTextSize =
            typedArray.getDimension(AdCacheEntry.QueueTextView_second_textSize, 16f)
        val secondTextStyle = typedArray.getInt(AdCacheEntry.QueueTextView_second_textStyle,0)

        val endTextColor =
            typedArray.getColor(AdCacheEntry.QueueTextView_end_textColor, resources.getColor(Colors.black))
        val endText = typedArray.getString(AdCacheEntry.QueueTextView_end_text)
        val endTextSize = typedArray.getDimension(AdCacheEntry.QueueTextView_end_textSize, 16f)
        val endTextStyle = typedArray.getInt(AdCacheEntry.QueueTextView_end_textStyle,0)

        // The local vals shadow the properties. So this.firstText is needed to assign the view,
        // while firstText inside apply refers to the string.
        this.firstText = TextView(context).apply {
            text = firstText
            setTextColor(firstTextColor)
            textSize = firstTextSize
            setTypeface(Typeface.DEFAULT, firstTextStyle)
        }
        this.secondText = TextView(context).apply {
            text = secondText
            setTextColor(secondTextColor)
            textSize = secondTextSize
            setTypeface(Typeface.DEFAULT, secondTextStyle)
        }
        this.endText = TextView(context).apply {
            text = endText
            setTextColor(endTextColor)
            textSize = endTextSize
            setTypeface(Typeface.DEFAULT, endTextStyle)
        }

        // Children are added in this order, which fixes their order in the row.
        addView(this.firstText)
        addView(this.secondText)
        addView(this.endText)
    }

}
