/*
 * Static entry points that forward unchanged to TextBuilder. They cover two builder factories,
 * appending and finishing decoded text, and foreground-colour and style spans over a range of a
 * Spannable.
 */
package app.util.text.span

import android.text.Spannable
import codec.strings.TextBuilder

/** The string hook's builder and span helpers under the names the phrase counter calls; each hands on to TextBuilder. */
object SpanHelper {
    /**
     * Makes the same call as newBuilderFor; the two names differ only for their callers.
     */
    @JvmStatic
    fun newBuilderChecked(bytes: ByteArray, key: Int, view: Any?): StringBuilder = TextBuilder.newBuilder(bytes, key, view)

    @JvmStatic
    fun newBuilderFor(bytes: ByteArray, key: Int, view: Any?): StringBuilder = TextBuilder.newBuilder(bytes, key, view)

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        TextBuilder.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun finishDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = TextBuilder.finishDecoded(bytes, key, builder)

    /**
     * start, end and flags go straight to the span call, so they follow Spannable's range and flag
     * rules.
     */
    @JvmStatic
    fun setForegroundColor(color: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        TextBuilder.setForegroundColor(color, text, start, end, flags)

    @JvmStatic
    fun setStyle(style: Int, text: Spannable, start: Int, end: Int, flags: Int) = TextBuilder.setStyleSpan(style, text, start, end, flags)
}
