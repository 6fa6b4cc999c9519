package app.util.span

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object TextUtils2 {

    // Colours and bolds the first occurrence of each key; stops at the first key not found.
    @JvmStatic
    fun highlight(text: String, keys: Array<String>, color: Int): SpannableString {
        val spannable = SpannableString(text)
        for (key in keys) {
            val start = text.indexOf(key)
            if (start < 0) {
                break
            }
            spannable.setSpan(ForegroundColorSpan(color), start, start + key.length, 33)
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + key.length, 33)
        }
        return spannable
    }
}
