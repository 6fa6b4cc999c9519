// Stand-in for the hidden-string hook under the name its callers use: hands on to codec.strings.TextBuilder,
// which applies no key and appends the bytes as they stand.
package app.util.messages.format

import codec.strings.TextBuilder

object MessageJoiner {
    @JvmStatic
    fun join(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        TextBuilder.buildMessage(bytes, key, builder, value)

    @JvmStatic
    fun concat(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        TextBuilder.buildMessage(bytes, key, builder, value)
}
