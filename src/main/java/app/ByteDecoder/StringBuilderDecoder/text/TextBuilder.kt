// Stand-in for the hidden-string hook under the name its callers use: hands on to codec.strings.TextBuilder,
// which applies no key and returns the bytes as they stand.
package app.ByteDecoder.StringBuilderDecoder.text

import codec.strings.TextBuilder as StandIn

object TextBuilder {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        StandIn.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun builderOf(value: Any?): StringBuilder = StandIn.newBuilder(value)
}
