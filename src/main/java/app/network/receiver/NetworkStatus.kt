/*
 * Holds one immutable snapshot of a link's logical state, connection flag, strength and label,
 * with value-based equality so two snapshots with the same four fields compare and hash alike.
 * toString appends each field after a decoded prefix and hands the builder to TextBuilder.build,
 * whose result is returned.
 */
package app.network.receiver

import codec.strings.TextBuilder
import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder
import com.vellafen.sceneslib.manager.network.NetworkState

/**
 * 网络链路状态模型。
 *
 * 字段说明：
 * - [networkState]：逻辑网络状态；
 * - [connected]：当前是否存在可用连接；
 * - [strength]：信号强度；
 * - [label]：描述文案。
 */
class NetworkStatus(
    val networkState: NetworkState,
    val connected: Boolean,
    val strength: Int,
    val label: String
) {
    /**
     * 便于在集合/调试信息中进行相等性判断。
     * 这里简单地比较构造函数中的全部属性。
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NetworkStatus) return false

        // Fields are compared in constructor order and the first mismatch returns false; label
        // uses String content equality rather than identity.
        if (networkState != other.networkState) return false
        if (connected != other.connected) return false
        if (strength != other.strength) return false
        if (label != other.label) return false

        return true
    }

    /**
     * 与 [equals] 保持逻辑一致的 hashCode 计算，避免在作为
     * Map/Set 的元素时出现不一致行为。
     */
    override fun hashCode(): Int {
        var result = networkState.hashCode()
        // Booleans fold in as 1 or 0 and each step multiplies by 31, so equal field sets always
        // give equal hashes, matching equals; for example, flipping only connected changes the
        // final hash by 1 × 31 × 31 = 961, with Int wraparound.
        result = 31 * result + (if (connected) 1 else 0)
        result = 31 * result + strength
        result = 31 * result + label.hashCode()
        return result
    }

    /**
     * 友好的调试输出，便于在日志或断点中快速查看当前网络状态。
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 253)).append(networkState)
            .append(TextDecoder.decode(byteArrayOf(), 136))
            .append(connected)
            .append(StringDecoder.decode(byteArrayOf(), 193)).append(strength)
            .append(StringDecoder.decode(byteArrayOf(), 133)).append(label)
        // The StringBuilder itself is not returned; TextBuilder.build produces the final string
        // from it.
        return TextBuilder.build(byteArrayOf(70), 111, builder)
    }
}
