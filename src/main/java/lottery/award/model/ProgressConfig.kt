/*
 * Holds a progress threshold and an enabled flag on a timestamped base. Refreshing the timestamp
 * also resets the threshold to 50 but leaves enabled as it is.
 */
package lottery.award.model

import app.data.json.Timestamped
import codec.strings.TextBuilder as BuilderDecoder
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder

class ProgressConfig(
    var threshold: Int = 50,
    var enabled: Boolean = true
) : Timestamped() {

    //    重置
    override fun refreshTimestamp() {
        super.refreshTimestamp()
        threshold=50
    }

    override fun toString(): String {
        return BuilderDecoder.decodeAndBuild(byteArrayOf(), 160, StringBuilder().apply {
            append(
                StringDecoder.decode(
                    byteArrayOf(),
                    162
                )
            )
            append(threshold)
            append(
                ByteDecoder.decode(
                    byteArrayOf(),
                    50
                )
            )
            append(enabled)
        })
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressConfig) return false

        // Equality and the hash use only threshold and enabled, so timestamps are ignored. For
        // example (50, true) hashes to 31*50+1 = 1551.
        return threshold == other.threshold && enabled == other.enabled
    }

    override fun hashCode(): Int {
        var result = threshold
        result = 31 * result + if (enabled) 1 else 0
        return result
    }
}
