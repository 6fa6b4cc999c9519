// Stand-in for the hidden-string hook: applies no key and returns the bytes as they stand (an empty array gives "").
@file:Suppress("UNUSED_PARAMETER")

package codec.strings

import java.nio.charset.Charset

/**
 * The one stand-in for the hook's decode shapes. The other decoder names (TextDecoder, ByteDecoder,
 * StringCodec, StringCipher, ...) are import aliases of this object, or small classes handing on to it.
 */
object StringDecoder {

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)

    // The caller hands the array twice and names the charset: the text is read from [out] as it stands.
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, out: ByteArray, charset: Charset): String = String(out, charset)

    @JvmStatic
    fun unmask(bytes: ByteArray, key: Int): String = decode(bytes, key)

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = decode(bytes, key)

    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int): String = decode(bytes, key)

    @JvmStatic
    fun xorDecode(bytes: ByteArray, key: Int): String = decode(bytes, key)

    @JvmStatic
    fun decoy(bytes: ByteArray, key: Int): String = decode(bytes, key)

    @JvmStatic
    fun lookup(bytes: ByteArray, key: Int): String = decode(bytes, key)

    @JvmStatic
    fun resolve(bytes: ByteArray, key: Int): String = decode(bytes, key)

    // No bytes are handed in, so the text is empty.
    @JvmStatic
    fun readString(): String = decode(ByteArray(0), 0)

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        TextBuilder.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun appendDecodedString(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        TextBuilder.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        TextBuilder.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun decodeAppend(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        TextBuilder.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun joinDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        TextBuilder.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendLabeledValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        TextBuilder.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendLabeledInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int): String =
        TextBuilder.appendDecoded(bytes, key, builder, value)
}
