/*
 * Builds a text around a random count from 1 to 10, highlights that count in a decoded color and
 * stores the result as the title of the notifier's cached item.
 */
package app.feed.home.sections

import android.graphics.Color
import app.util.span.TextUtils2
import codec.strings.TextBuilder
import codec.strings.StringDecoder as TextDecoder

class NotifyJob(private val notifier: NetworkTestViewModel) {

    fun run(): Boolean {
        // Random number from 1 to 10
        val count = (1..10).random().toString()

        val builder = StringBuilder()

        // Both builder calls write into the same StringBuilder, so the count appended here becomes
        // part of the text that the second call returns.
        TextBuilder.appendDecoded(byteArrayOf(), 85, builder, count)
        val fullText = TextBuilder.appendDecodedAndBuild(byteArrayOf(), 22, builder)

        notifier.getCachedItem().title = (
            TextUtils2.highlight(fullText, arrayOf(count), Color.parseColor(TextDecoder.decode(byteArrayOf(), 128)))
        )

        return true
    }
}
