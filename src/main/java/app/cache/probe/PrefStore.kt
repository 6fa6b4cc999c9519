/*
 * Reads an int count and a long from the work preferences and returns them together as an
 * immutable Stored value. The two preference keys are rebuilt once in the object's initializer, so
 * every later load call reuses them. Stored compares and hashes by both fields and builds its text
 * through the string codec.
 */
package app.cache.probe

import app.base.data.local.prefs.work.WorkPrefs
import codec.strings.TextBuilder as BuilderCodec
import codec.strings.StringDecoder as StringCodec
import codec.strings.StringDecoder as TextDecoder

object PrefStore {

    private val intKey: String
    private val longKey: String

    init {
        // Each key is unmasked by XOR-chaining its bytes from the end, then mixing a seed into the first byte.
        val intBytes = byteArrayOf()
        for (i in intBytes.size - 1 downTo 1) {
            intBytes[i] = (intBytes[i].toInt() xor intBytes[i - 1].toInt()).toByte()
        }
        intBytes[0] = (57 xor intBytes[0].toInt()).toByte()
        intKey = String(intBytes, Charsets.UTF_8)
        val longBytes = byteArrayOf()
        for (i in longBytes.size - 1 downTo 1) {
            longBytes[i] = (longBytes[i].toInt() xor longBytes[i - 1].toInt()).toByte()
        }
        longBytes[0] = (27 xor longBytes[0].toInt()).toByte()
        longKey = String(longBytes, Charsets.UTF_8)
    }

    /**
     * Missing entries read as 0, so with nothing stored this returns Stored(0, 0). The int is read
     * through preferences() directly, while the long goes through the WorkPrefs getLong helper.
     */
    fun load(): Stored {
        val prefs = WorkPrefs
        return Stored(
            count = prefs.preferences().getInt(intKey, 0),
            millis = prefs.getLong(longKey, 0L)
        )
    }

    class Stored(val count: Int, val millis: Long) {

        override fun equals(other: Any?): Boolean {
            return this === other || other is Stored && count == other.count && millis == other.millis
        }

        override fun hashCode(): Int {
            // Mixes both fields into the hash, as equals requires. For count 2 and millis 5 this
            // gives 2 * 31 + 5 = 67, because a Long of 5 hashes to 5.
            return count * 31 + millis.hashCode()
        }

        override fun toString(): String {
            return BuilderCodec.complete(
                byteArrayOf(),
                68,
                StringBuilder().append(TextDecoder.decode(byteArrayOf(), 241)).append(count)
                    .append(StringCodec.decode(byteArrayOf(), 43)).append(millis)
            )
        }
    }
}
