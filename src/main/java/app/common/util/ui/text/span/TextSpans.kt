package app.common.util.ui.text.span

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** This text with each of [parts] (every place it stands) drawn in [color]. */
fun String.copyColorFrom(parts: Array<String>, color: Int): CharSequence {
    val spannable = SpannableString(this)
    for (part in parts) {
        if (part.isEmpty()) continue
        var start = indexOf(part)
        while (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = indexOf(part, start + part.length)
        }
    }
    return spannable
}
