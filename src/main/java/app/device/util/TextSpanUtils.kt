/*
 * Builds SpannableStrings that style chosen substrings of a text with an absolute dp size or a
 * foreground color. Each builder looks for the first occurrence of each non-null substring and
 * spans exactly those characters with exclusive-exclusive bounds, so text inserted at either edge
 * does not take on the style. The applyBold extension adds a bold span over a range only when
 * asked.
 */
package app.device.util

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Creates text with multiple substrings sized differently.
 * @param text Full text.
 * @param subTexts Array of substrings to resize.
 * @param size Size in dp.
 */
fun createSizedText(text: String, subTexts: Array<String?>, size: Int): SpannableString {
    val spannable = SpannableString(text)

    // A size of zero or less skips all styling and returns the plain text.
    if (size > 0) {
        for (subText in subTexts) {
            if (subText == null) continue
            // indexOf finds only the first match, so repeats of the same substring later in the
            // text stay unstyled.
            val start = text.indexOf(subText)
            // A substring not found in the text ends the loop, so later entries stay unstyled; for
            // "Total 42 items" with ["42", "x", "items"], only "42" (6 to 8) is sized.
            if (start < 0) break

            spannable.apply {
                setSpan(AbsoluteSizeSpan(size, true), start, start + subText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                applyBold(false, start, start + subText.length)
            }
        }
    }
    return spannable
}

/** Colors specific subtexts */
fun createColoredText(text: String, subTexts: Array<String?>, color: Int): SpannableString {
    val spannableString = SpannableString(text)
    // A color value of 0 skips all styling, so that exact color can never be applied.
    if (color != 0) {
        for (subText in subTexts) {
            if (subText == null) continue
            val start = text.indexOf(subText)
            if (start < 0) break
            spannableString.apply {
                setSpan(
                    ForegroundColorSpan(color),
                    start,
                    start + subText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                applyBold(false, start, start + subText.length)
            }
        }
    }
    return spannableString
}

/**
 * endExclusive is one past the last styled character, as setSpan expects; passing false leaves the
 * text unchanged.
 */
fun SpannableString.applyBold(isBold: Boolean, start: Int, endExclusive: Int) {
    if (isBold) {
        setSpan(StyleSpan(Typeface.BOLD), start, endExclusive, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
