/*
 * Rewrites three text views in the fragment's binding each time a progress value arrives: a
 * hit-count line, a leftover-chances line and a remaining line. Each line puts its number between
 * fixed decoded text, then passes through highlight so the number is coloured and styled. The
 * remaining value is also stored on the fragment as maxAmount. The binding is fetched again for
 * each view, so updates must arrive only while the fragment can supply it.
 */
package app.phrase.ui.counter

import android.graphics.Color
import android.text.SpannableString
import app.cache.model.CacheEntry as PhraseProgress
import app.module.game.phrase.databinding.GamePhraseFragmentPhraseBinding as PhraseHostActivity
import codec.strings.StringDecoder as ByteDecoder
import app.util.text.span.SpanHelper
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import shared.lifecycle.LiveDataObserver
import codec.strings.StringDecoder

class CountColorObserver<T>(
    @JvmField val fragment: PhraseFragment
) : LiveDataObserver<Any?> {
    override fun onChanged(o: Any?) {
        // The cast throws if the emitted value is null or of another type, because the target type
        // is non-null.
        val progress = o as PhraseProgress

        val countValue = progress.counters.hits.toString()
        val countText = (fragment.requireBinding() as PhraseHostActivity).countText
        val countLine = SpanHelper.newBuilderChecked(byteArrayOf(), 99, countText)
            .append(ByteDecoder.decode(byteArrayOf(), 67)).append(countValue).append('\u9898')
            .toString()
        countText.text = highlight(
            countLine,
            arrayOf<String?>(countValue),
            Color.parseColor(ByteDecoder.decode(byteArrayOf(), 222))
        )

        val chance = progress.key
        val total = chance.hits
        val used = chance.misses
        // Leftover chances are clamped at zero: hits 5 and misses 2 give 3, while hits 3 and
        // misses 5 give 0 instead of -2.
        val overPlus = if (total > used) total - used else 0
        val overPlusValue = overPlus.toString()
        val timesText = (fragment.requireBinding() as PhraseHostActivity).timesText
        val timesLine = SpanHelper.newBuilderChecked(byteArrayOf(), 123, timesText)
            .append(StringDecoder.decode(byteArrayOf(), 205)).append(overPlusValue).append('\u6b21')
            .toString()
        timesText.text = highlight(
            timesLine,
            arrayOf<String?>(overPlusValue),
            Color.parseColor(ByteDecoder.decode(byteArrayOf(), 12))
        )

        // Remaining counts down from 5 by evictions, so 2 evictions give 3 and 7 give -2;
        // maxAmount receives that value unclamped.
        val remaining = 5 - chance.evictions
        fragment.maxAmount = remaining
        // At zero or below, the line is a fixed decoded string with no number and no highlighting.
        if (remaining <= 0) {
            val remainingText = (fragment.requireBinding() as PhraseHostActivity).remainingText
            remainingText.text = ByteDecoder.decode(byteArrayOf(), 109)
        } else {
            val remainingValue = remaining.toString()
            val remainingText = (fragment.requireBinding() as PhraseHostActivity).remainingText
            val builder = SpanHelper.newBuilderFor(byteArrayOf(), 60, remainingText)
            SpanHelper.appendDecoded(byteArrayOf(), 115, builder, remainingValue)
            val remainingLine = SpanHelper.finishDecoded(byteArrayOf(), 242, builder)
            remainingText.text = highlight(
                remainingLine,
                arrayOf<String?>(remainingValue),
                Color.parseColor(ByteDecoder.decode(byteArrayOf(), 58))
            )
        }
    }

    // Colours and bolds the first occurrence of each word; stops at the first word not found.
    private fun highlight(text: String, words: Array<String?>, color: Int): SpannableString {
        val spannable = SpannableString(text)
        // A colour of 0 skips all spans and returns the plain text.
        if (color != 0) {
            for (word in words) {
                if (word != null) {
                    // The first match in the whole line is styled, so if the number also appears
                    // earlier in the fixed text, that earlier spot is coloured instead.
                    val start = text.indexOf(word)
                    if (start < 0) {
                        break
                    }
                    SpanHelper.setForegroundColor(color, spannable, start, word.length + start, 33)
                    SpanHelper.setStyle(1, spannable, start, word.length + start, 33)
                }
            }
        }
        return spannable
    }
}
