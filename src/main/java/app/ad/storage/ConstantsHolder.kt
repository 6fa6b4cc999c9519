/*
 * Holds defaultProvider, which is computed once, on first access to the object, by reversing an
 * XOR chain over a byte array. The init block also builds other strings, through the same chain
 * and through StringDecoder.decode, but discards them.
 */
package app.ad.storage

import codec.strings.StringDecoder as StringCipher
import codec.strings.StringDecoder

object ConstantsHolder {
    @JvmField
    val defaultProvider: String

    init {
        // Each byte is XOR-chained with the previous one, the first with a fixed key
        val first = byteArrayOf()
        for (i in first.size - 1 downTo 1) {
            first[i] = (first[i].toInt() xor first[i - 1].toInt()).toByte()
        }
        first[0] = (187 xor first[0].toInt()).toByte()
        // This result is not stored; only the second buffer below feeds defaultProvider.
        String(first, Charsets.UTF_8)
        val second = byteArrayOf()
        for (i in second.size - 1 downTo 1) {
            second[i] = (second[i].toInt() xor second[i - 1].toInt()).toByte()
        }
        second[0] = (167 xor second[0].toInt()).toByte()
        defaultProvider = String(second, Charsets.UTF_8)
        StringCipher.decode(byteArrayOf(), 41)
        StringCipher.decode(byteArrayOf(), 16)
        StringDecoder.decode(byteArrayOf(), 32)
    }
}
