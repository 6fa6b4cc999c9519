/*
 * Runs the same whole-second gap test as ElapsedTimeFilter but logs to AdPrefs store instead of
 * counters. It returns true only when the absolute gap, truncated to seconds, exceeds
 * thresholdSeconds.
 */
package app.ad.storage

import kotlin.math.abs
import io.reactivex.rxjava3.functions.Function
import codec.strings.StringDecoder

class ElapsedTimePredicate(
    @JvmField val thresholdSeconds: Long,
) : Function<Long, Boolean> {
    override fun apply(t: Long): Boolean {
        val curTime = System.currentTimeMillis()
        val elapsed = abs(curTime - t) / 1000L
        val logger = AdPrefs.instance.store
        // Each byte is XOR-chained with the previous one, the first with a fixed key
        val prefix = byteArrayOf()
        for (i in 9 downTo 1) {
            prefix[i] = (prefix[i].toInt() xor prefix[i - 1].toInt()).toByte()
        }
        prefix[0] = (127 xor prefix[0].toInt()).toByte()
        logger.log(
            "${String(prefix, Charsets.UTF_8)}${StringDecoder.decode(byteArrayOf(), 143)}${thresholdSeconds}${StringDecoder.decode(byteArrayOf(), 224)}${elapsed}]"
        )
        // The comparison is strict, so a gap equal to the threshold, for example 10 seconds
        // against thresholdSeconds 10, yields false.
        return if (elapsed > thresholdSeconds) {
            true
        } else {
            false
        }
    }
}
