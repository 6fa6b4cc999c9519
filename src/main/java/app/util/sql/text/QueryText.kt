// Stand-in for the hidden-string hook under the name its callers use: hands on to codec.strings.TextBuilder,
// which applies no key and returns the bytes as they stand.
package app.util.sql.text

import codec.strings.TextBuilder

object QueryText {
    @JvmStatic
    fun finishQuery(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        TextBuilder.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun finishExcludeQuery(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        TextBuilder.appendDecoded(bytes, key, builder)
}
