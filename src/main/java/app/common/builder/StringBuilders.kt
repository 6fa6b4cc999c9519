package app.common.builder

import codec.strings.TextBuilder

/** The hidden-string hook's builder helpers under the name the weather tip uses; they hand on to the one stand-in. */
object StringBuilders {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = TextBuilder.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun appendIntWithSuffix(builder: StringBuilder, value: Int, end: Char): String = TextBuilder.appendWithSuffix(builder, value, end)
}
