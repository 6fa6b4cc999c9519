/*
 * Carries the state of one ad slot: its id, an optional lifecycle owner and view factory, start
 * time, priority, and mutable fields such as source, flags, retry count, extras and a native
 * trigger. Equality and hashing use only the five constructor values, so changing the body fields
 * does not change a slot's identity in sets or maps.
 */
package ad.slot.info

import com.vellafen.api.biz.ad.entity.ad.AdSource
import app.home.widget.nativead.NativeAdTrigger
import ad.loader.core.render.ViewFactory
import codec.strings.StringDecoder as ByteDecoder
import androidx.lifecycle.LifecycleOwner
import codec.strings.StringDecoder as StringCipher

class AdSlotInfo(
    val adId: String, var config: LifecycleOwner? = null, var viewFactory: ViewFactory? = null,
    var startTime: Long = 0L, var priority: Int = 0
) {
    var slotIndex: Int = 0
    var source: AdSource = AdSource.UNKNOWN
    var flags: Int = 0
    var retryCount: Int = 0
    var extras: HashMap<String, String>? = null
    // The trigger the ad settings consumer (app.ad.consumers) sets on a native slot.
    var trigger: NativeAdTrigger? = null

    /**
     * Creates the map on the first call, then stores key and value under two fixed decoded keys
     * rather than mapping key to value, so each call replaces the pair from the call before.
     */
    fun putExtra(key: String, value: String) {
        if (this.extras == null) {
            this.extras = HashMap()
        }
        extras?.put(ByteDecoder.decrypt(byteArrayOf(), 179), key)
        extras?.put(StringCipher.decode(byteArrayOf(), 28), value)
    }

    override fun toString(): String {
        return ByteDecoder.decrypt(byteArrayOf(), 104) +
                adId + StringCipher.decode(byteArrayOf(), 196) +
                (config != null) + ByteDecoder.decrypt(byteArrayOf(), 147) +
                (viewFactory != null) + StringCipher.decode(byteArrayOf(), 209) +
                startTime + ByteDecoder.decrypt(byteArrayOf(), 216) +
                priority + ByteDecoder.decrypt(byteArrayOf(), 219) +
                source + StringCipher.decode(byteArrayOf(), 118) +
                flags + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSlotInfo) return false
        if (adId != other.adId) return false
        if (config != other.config) return false
        if (viewFactory != other.viewFactory) return false
        if (startTime != other.startTime) return false
        if (priority != other.priority) return false
        return true
    }

    /**
     * Mixes the same five values as equals with multiplier 31, using 0 for a null config or
     * viewFactory, so equal slots hash alike.
     */
    override fun hashCode(): Int {
        var result = adId.hashCode()
        result = 31 * result + (config?.hashCode() ?: 0)
        result = 31 * result + (viewFactory?.hashCode() ?: 0)
        result = 31 * result + startTime.hashCode()
        result = 31 * result + priority
        return result
    }
}
