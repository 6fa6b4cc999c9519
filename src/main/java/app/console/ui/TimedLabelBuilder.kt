/*
 * Maps a millisecond timestamp from an RxJava stream to a label. The label text is followed by a
 * timeout text and then a status text chosen by timing.
 */
package app.console.ui

import codec.strings.TextBuilder as StringBuilderDecoder
import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder

class TimedLabelBuilder(private val timeoutSeconds: Long, private val label: String) : io.reactivex.rxjava3.functions.Function<Long, String> {
    override fun apply(o: Long): String {
        val currentTimeMillis: Long? = o
        var str = StringDecoder.decode(kotlin.ByteArray(0), 167)
        // The second status is chosen only for a positive timeout with the input within that many
        // whole seconds of now, in either direction. For example, with a timeout of 5, an input
        // 4,999 ms old gives 4 < 5.
        if (timeoutSeconds > 0) {
            val currentTimeMillis2 = System.currentTimeMillis()
            if (Math.abs(currentTimeMillis2 - currentTimeMillis!!) / 1000 < timeoutSeconds) {
                str = StringDecoder.decode(kotlin.ByteArray(0), 200)
            }
        }
        // Only -1 maps to the decoded fallback. Every other value, including 0, is printed as its
        // number.
        val str2 = if (timeoutSeconds != -1L) java.lang.Long.toString(timeoutSeconds) else TextDecoder.decode(kotlin.ByteArray(0), 245)
        val sb = StringBuilder()
        sb.append(label)
        StringBuilderDecoder.append(kotlin.ByteArray(0), 30, sb, str2)
        return StringBuilderDecoder.appendAndBuild(kotlin.ByteArray(0), 232, sb, str)
    }
}
