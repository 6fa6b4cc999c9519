package app.util.text

import codec.strings.TextBuilder

/** The hidden-string hook's builder under the name the scene task page uses; hands on to the one stand-in. */
object StringBuilders {
    @JvmStatic
    fun create(bytes: ByteArray, key: Int, view: Any?): StringBuilder = TextBuilder.newBuilder(bytes, key, view)
}
