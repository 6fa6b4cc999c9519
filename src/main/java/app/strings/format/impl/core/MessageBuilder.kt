// Stand-in for the hidden-string hook under the name its callers use: hands on to codec.strings.TextBuilder,
// which applies no key and appends the bytes as they stand.
package app.strings.format.impl.core

import codec.strings.TextBuilder

object MessageBuilder {
    @JvmStatic
    fun buildWithTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        TextBuilder.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun formatWithTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        TextBuilder.appendDecoded(bytes, key, builder, value)
}
