// Stand-in for the hidden-string hook under the name its callers use: hands on to codec.strings.TextBuilder,
// which applies no key and returns the bytes as they stand.
package core.strings.message.util

import codec.strings.TextBuilder

object MessageDecoder {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        TextBuilder.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun joinDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        TextBuilder.appendDecoded(bytes, key, builder, value)
}
