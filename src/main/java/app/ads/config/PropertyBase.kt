/*
 * Base class that keeps a fixed, ordered table of decoded key/value pairs, a mutable cache keyed
 * by the table's keys, and channel-specific lookups. Subclasses such as AbstractKeyFilter write
 * into cache for each entry of keys. isAvailable then reads back one cached entry and compares it
 * with a decoded expected string. So the cache must be filled before isAvailable is called, or
 * every lookup falls back to getValue's default.
 */
package app.ads.config

import app.build.channel.detect.BuildChannel
import codec.strings.StringDecoder as StringCipher
import codec.strings.StringDecoder

abstract class PropertyBase {
    /**
     * Collected into a LinkedHashMap so keys keeps insertion order; if two decoded keys were
     * equal, the later pair would overwrite the earlier.
     */
    val values = listOf<Pair<String, String>>(
        Pair(
            StringCipher.decode(byteArrayOf(), 233),
            StringCipher.decode(byteArrayOf(), 186)
        ),

        Pair(
            StringCipher.decode(byteArrayOf(), 28),
            StringDecoder.decode(byteArrayOf(), 248)
        ),

        Pair(
            StringDecoder.decode(byteArrayOf(), 72),
            StringDecoder.decode(byteArrayOf(), 37)
        ),

        Pair(
            StringDecoder.decode(byteArrayOf(), 114),
            StringDecoder.decode(byteArrayOf(), 98)
        ),
    ).toMap(LinkedHashMap())

    //cache of keys with values such as nonempty or empty strings
    val cache = HashMap<String, String>()

    //keys of VALUES, used for CACHE
    val keys = values.keys.toList()

    // compares the cached value for the current build channel's key with its expected value
    fun isAvailable(): Boolean {
        // Channels are tested in this order, and the first check that returns true decides which
        // key and expected string are compared.
        return if (BuildChannel.isFirstChannel()) {
            getValue(StringCipher.decode(byteArrayOf(), 210)) ==
                StringCipher.decode(byteArrayOf(), 141)
        } else if (BuildChannel.isSecondChannel()) {
            getValue(StringCipher.decode(byteArrayOf(), 166)) ==
                StringDecoder.decode(byteArrayOf(), 162)
        } else if (BuildChannel.isThirdChannel()) {
            getValue(StringCipher.decode(byteArrayOf(), 140)) ==
                StringDecoder.decode(byteArrayOf(), 56)
        } else if (BuildChannel.isFourthChannel()) {
            getValue(StringCipher.decode(byteArrayOf(), 208)) ==
                StringDecoder.decode(byteArrayOf(), 245)
        } else {
            // When no listed channel matches, the current channel's TAG serves as the cache key.
            val dp = BuildChannel.currentChannel()
            getValue(dp.TAG) == StringDecoder.decode(byteArrayOf(), 236)
        }
    }

    /**
     * A null or empty cached value both give the decoded default, so a cache entry set to an empty
     * string reads the same as one never set.
     */
    fun getValue(key: String): String {
        val value = cache[key]
        val nonempty = if (!value.isNullOrEmpty()) value else null
        return nonempty ?: StringCipher.decode(byteArrayOf(), 194)
    }
}
