/*
 * Wraps a whole string in one foreground color span.
 */
package app.util.format

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

internal class ColorSpans {

    fun colorize(s: String, color: Int): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()
        spannable.append(s)
        // EXCLUSIVE_INCLUSIVE lets text appended at the end take the same color.
        spannable.setSpan(
            ForegroundColorSpan(color),
            0,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannable
    }
}
