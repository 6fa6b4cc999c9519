/*
 * Maps a millisecond timestamp to true when the whole-second gap between it and the current clock,
 * in either direction, exceeds thresholdSeconds. It first logs the threshold and the gap through
 * AdPrefs counters.
 */
package app.ad.storage

import codec.strings.StringDecoder as StringCipher
import kotlin.math.abs
import io.reactivex.rxjava3.functions.Function
import codec.strings.StringDecoder

class ElapsedTimeFilter(
    @JvmField val thresholdSeconds: Long,
) : Function<Long, Boolean> {
    override fun apply(t: Long): Boolean {
        val curTime = System.currentTimeMillis()
        // abs lets a future timestamp count too. Division truncates, so with threshold 5 a 5999 ms
        // gap gives 5 and false, while 6000 ms gives 6 and true.
        val elapsed = abs(curTime - t) / 1000L
        val logger = AdPrefs.instance.counters
        // Each byte is XOR-chained with the previous one, the first with a fixed key
        val prefix = byteArrayOf()
        for (i in 11 downTo 1) {
            prefix[i] = (prefix[i].toInt() xor prefix[i - 1].toInt()).toByte()
        }
        prefix[0] = (189 xor prefix[0].toInt()).toByte()
        logger.log(
            "${String(prefix, Charsets.UTF_8)}${StringDecoder.decode(byteArrayOf(), 116)}${thresholdSeconds}${StringCipher.decode(byteArrayOf(), 31)}${elapsed}]"
        )
        return if (elapsed > thresholdSeconds) {
            true
        } else {
            false
        }
    }
}
