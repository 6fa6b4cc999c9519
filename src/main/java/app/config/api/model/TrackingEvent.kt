/*
 * Gson-mapped tracking record with two counter strings and a timestamp. Each has-check compares
 * one string with a fixed decoded value. Equality, hashing and toString all use all three fields.
 */
package app.config.api.model

import codec.strings.TextBuilder as BuilderCodec
import codec.strings.StringDecoder as StringCodec
import com.google.gson.annotations.SerializedName
import codec.strings.StringDecoder as StringCipher

internal class TrackingEvent(
    @SerializedName("atCtr")
    private val atCtr: String = StringCodec.decode(byteArrayOf(), 158),

    @SerializedName("atTime")
    private val atTime: Long = 0L,

    @SerializedName("reportCtr")
    private val reportCtr: String = StringCipher.decrypt(byteArrayOf(), 66)
) {

    /**
     * Compares the stored string, whether set by Gson or left at its default, with a separately
     * decoded constant.
     */
    internal fun hasAtCtr(): Boolean {
        return atCtr == StringCipher.decrypt(byteArrayOf(), 77)
    }

    internal fun hasReportCtr(): Boolean {
        return reportCtr == StringCodec.decode(byteArrayOf(), 140)
    }

    /**
     * 获取 atTime 的值
     */
    internal fun getAtTime(): Long {
        return atTime
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackingEvent) return false
        return atCtr == other.atCtr && atTime == other.atTime && reportCtr == other.reportCtr
    }

    override fun hashCode(): Int {
        // Gson 可能把字段置为 null，这里按 0 处理
        var result = atCtr?.hashCode() ?: 0
        // Fields are combined in the same order that equals checks them, so equal events give
        // equal hashes.
        result = 31 * result + atTime.hashCode()
        result = 31 * result + (reportCtr?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringCipher.decrypt(byteArrayOf(), 78)).append(atCtr)
            .append(StringCodec.decode(byteArrayOf(), 225)).append(atTime)
            .append(StringCodec.decode(byteArrayOf(), 99)).append(reportCtr)
        // The built text is passed to appendDecoded along with its own bytes and number, and
        // whatever that call returns is the result.
        return BuilderCodec.appendDecoded(byteArrayOf(119), 94, builder)
    }
}
