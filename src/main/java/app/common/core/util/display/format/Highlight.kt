package app.common.core.util.display.format

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** [text] with each of [words] (where it occurs) drawn in [color]. */
fun highlight(text: String, words: Array<String>, color: Int): SpannableString {
    val spannable = SpannableString(text)
    for (word in words) {
        if (word.isEmpty()) continue
        val start = text.indexOf(word)
        if (start < 0) continue
        spannable.setSpan(ForegroundColorSpan(color), start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}
