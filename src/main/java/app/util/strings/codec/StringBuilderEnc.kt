// Stand-in for the hidden-string hook under the name its callers use: hands on to codec.strings.TextBuilder,
// which applies no key and appends the bytes as they stand.
package app.util.strings.codec

import codec.strings.TextBuilder

object StringBuilderEnc {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        TextBuilder.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun decodeWithTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        TextBuilder.decodeWithTag(bytes, key, builder, value)
}
