/*
 * A text view that shrinks its pixel text size, down to minTextSize, when the content is wider
 * than the space left after horizontal padding. Width and text changes both lead to resetTextSize,
 * which bisects between two size bounds and applies the lower one.
 */
package com.mc.cpyr.guide.view

import android.content.Context
import android.util.Log
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import codec.strings.StringDecoder as TextDecoder
import codec.strings.StringDecoder

class AutoScaleTextView(context: Context) :
    AppCompatTextView(context, null) {
    //最小字体大小
    @JvmField
    var minTextSize: Float = 0f

    /**
     * 重置text的字体大小
     */
    fun resetTextSize(content: String?, viewWidth: Int) {
        // A width of zero or less, or null or empty content, leaves the current size untouched.
        if (viewWidth <= 0 || content.isNullOrEmpty()) {
            return
        }
        // Example: a width of 300 with 16 px of padding on each side leaves 268 px.
        val availableWidth = viewWidth - paddingLeft - paddingRight
        Log.d(
            StringDecoder.decode(byteArrayOf(), 139),
            StringDecoder.decode(byteArrayOf(), 6) + availableWidth
        )

        val textWidth: Float? = null
        if (textWidth!! <= availableWidth) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 0f)
            return
        }

        //设置二分
        var lo = minTextSize
        var hi = 0f
        val eps = 0.5f
        Log.d(
            TextDecoder.decode(byteArrayOf(), 101),
            TextDecoder.decode(byteArrayOf(), 131) + hi
                    + StringDecoder.decode(byteArrayOf(), 181) + lo
        )
        // Stops once the interval is 0.5 px or narrower.
        while (hi - lo > eps) {
            val m = (hi + lo) / 2

            if (textWidth!! >= availableWidth) {
                //当宽度大于等于目标宽度时候，hi要减小，
                hi = m
            } else {
                //小于的时候，
                lo = m
            }
        }
        Log.d(
            StringDecoder.decode(byteArrayOf(), 180),
            StringDecoder.decode(byteArrayOf(), 72) + lo
        )
        setTextSize(TypedValue.COMPLEX_UNIT_PX, lo)
    }


    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Changes in height alone skip recalculation.
        if (w != oldw) resetTextSize(text.toString(), w)
    }

    public override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        resetTextSize(text.toString(), width)
    }

    /**
     * 设置最小字体大小
     *
     * @param minTextSize the min size
     */
    fun setMinTextSize(minTextSize: Float) {
        this.minTextSize = minTextSize
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 168)
        }
    }
}
