// Stand-in for the hidden-string hook under the name its callers use: hands on to codec.strings.TextBuilder,
// which applies no key and returns the bytes as they stand.
package app.util.text.codec

import codec.strings.TextBuilder

object StringBuilderDecode {
    @JvmStatic
    fun builderOf(value: Any?): StringBuilder = TextBuilder.newBuilder(value)

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        TextBuilder.appendDecoded(bytes, key, builder)
}
