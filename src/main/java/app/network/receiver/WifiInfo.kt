/*
 * Models one scanned Wi‑Fi access point and passes it between components as a Parcelable. The raw
 * capabilities string is matched against markers to derive a security code, and rssi is bucketed
 * into a 1–5 level where 1 is the strongest signal. writeToParcel and ParcelCreator must write and
 * read the same seven values in the same order. connected travels last and is set after
 * construction because it is not a constructor parameter.
 */
package app.network.receiver

import android.os.Parcel
import android.os.Parcelable
import codec.strings.TextBuilder
import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder

/**
 * 简单的 Wi‑Fi 网络信息模型。
 *
 * - 提供 Parcelable 支持，方便通过 Intent / Bundle 传递；
 * - 内部做了基础的安全方案与信号强度换算。
 */
class WifiInfo(
    /**
     * Wi‑Fi 名称（SSID）。
     */
    val ssid: String,
    /**
     * 接入点 MAC 地址（BSSID）。
     */
    val bssid: String,
    /**
     * 信号强度（dBm）。
     */
    val rssi: Int,
    /**
     * 是否是加密网络。
     */
    var secured: Boolean,
    /**
     * 是否是隐藏网络。
     */
    var hidden: Boolean,
    /**
     * 原始 capabilities 字符串。
     */
    val capabilities: String
) : Parcelable {
    /**
     * 根据 [capabilities] 中包含的标记得出的安全方案编码（1–4），
     * 均不匹配时为 1。
     */
    /** Whether this is the network the device is on now (set when the list is refreshed). */
    var connected: Boolean = false

    /**
     * The first marker is checked before the others, so capabilities containing it yields 2 even
     * if another marker is also present. Otherwise the second marker wins over the third, giving 4
     * before 3, and no match gives 1. The value is recomputed on every read.
     */
    val securityType: Int
        get() = if (!capabilities.contains(StringDecoder.decode(byteArrayOf(), 37)))
            if (capabilities.contains(TextDecoder.decode(byteArrayOf(), 241)))
                4
            else if (capabilities.contains(TextDecoder.decode(byteArrayOf(), 204)))
                3
            else 1
        else 2

    /**
     * 信号强度等级。
     *
     * 映射规则（按连续阈值区间划分）：
     * - [rssi] > -70 → 1
     * - [rssi] > -80 → 2
     * - [rssi] > -90 → 3
     * - [rssi] > -100 → 4
     * - 其他 → 5
     */
    val signalLevel: Int
        get() {
            // Thresholds are strict, so a boundary value falls into the weaker bucket: -70 gives
            // 2, -75 gives 2, and -100 gives 5, while anything above -70 gives 1.
            if (rssi > -70) {
                return 1
            } else if (rssi > -80) {
                return 2
            } else if (rssi > -90) {
                return 3
            } else if (rssi > -100) {
                return 4
            } else {
                return 5
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is WifiInfo) return false

        // connected is not compared, so two instances that differ only in whether they are the
        // current network are equal.
        if (ssid != other.ssid) return false
        if (bssid != other.bssid) return false
        if (rssi != other.rssi) return false
        if (secured != other.secured) return false
        if (hidden != other.hidden) return false
        if (capabilities != other.capabilities) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ssid.hashCode()
        result = 31 * result + bssid.hashCode()
        result = 31 * result + rssi
        // secured and hidden are mutable and feed the hash, so changing them while the instance is
        // in a HashSet or is a HashMap key changes its hash under the collection.
        result = 31 * result + (if (secured) 1 else 0)
        result = 31 * result + (if (hidden) 1 else 0)
        result = 31 * result + capabilities.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 68)).append(ssid)
            .append(StringDecoder.decode(byteArrayOf(), 122)).append(bssid)
            .append(TextDecoder.decode(byteArrayOf(), 197))
            .append(rssi)
            .append(TextDecoder.decode(byteArrayOf(), 227)).append(secured)
            .append(StringDecoder.decode(byteArrayOf(), 195)).append(hidden)
            .append(TextDecoder.decode(byteArrayOf(), 76)).append(capabilities)
        return TextBuilder.build(byteArrayOf(120), 81, builder)
    }

    /**
     * Write order is the contract with createFromParcel: ssid, bssid, rssi, secured, hidden,
     * capabilities, then connected, with each boolean written as a 1 or 0 int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ssid)
        dest.writeString(bssid)
        dest.writeInt(rssi)
        dest.writeInt(if (secured) 1 else 0)
        dest.writeInt(if (hidden) 1 else 0)
        dest.writeString(capabilities)
        dest.writeInt(if (connected) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<WifiInfo> {
        override fun createFromParcel(source: Parcel): WifiInfo {
            // Reads mirror the write order, and any null string read fails with a
            // NullPointerException from !!. connected is restored in apply because the constructor
            // does not take it.
            return WifiInfo(source.readString()!!, source.readString()!!, source.readInt(),
                source.readInt() != 0, source.readInt() != 0, source.readString()!!)
                .apply { connected = source.readInt() != 0 }
        }

        override fun newArray(size: Int): Array<WifiInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WifiInfo> = ParcelCreator()
    }
}
