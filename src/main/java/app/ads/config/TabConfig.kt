/*
 * Models a server config that Gson fills in by reflection. It holds up to four SdkTab entries
 * under tab1 to tab4, plus ad-limit timings, flow defaults and per-ROM switch strings. Every
 * property has a private setter, so only Gson's reflection or this class's own code assigns it.
 * Keys missing from the JSON leave the null, zero or empty defaults in place. Two SdkTab values
 * count as equal by four of their six fields.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName
import codec.strings.StringDecoder
import codec.strings.StringDecoder as StringCipher
import codec.strings.TextBuilder

class TabConfig() {

    companion object {
        init {
            // The decoded results are discarded; this block runs once, when the class is
            // initialized.
            StringCipher.decode(byteArrayOf(), 179)
            StringDecoder.decode(byteArrayOf(), 142)
            StringCipher.decode(byteArrayOf(), 105)
            StringCipher.decode(byteArrayOf(), 153)
            StringCipher.decode(byteArrayOf(), 9)
            StringDecoder.decode(byteArrayOf(), 55)
        }
    }

    // the names the console's list page reads the four tabs by
    fun getFirstTab() = tab1
    fun getSecondTab() = tab2
    fun getThirdTab() = tab3
    fun getFourthTab() = tab4

    @field:SerializedName("tab1")
    var tab1: SdkTab? = null
        private set

    @field:SerializedName("tab2")
    var tab2: SdkTab? = null
        private set

    @field:SerializedName("tab3")
    var tab3: SdkTab? = null
        private set

    @field:SerializedName("tab4")
    var tab4: SdkTab? = null
        private set

    // The ad-limit timings the same server config carries (read by the ad frequency limiter), in seconds.
    var expiry: Long = 0L
        private set
    var connectTimeout: Long = 0L
        private set
    var readTimeout: Long = 0L
        private set

    // The flow steps' defaults (priority, level) that the same server config may carry.
    var e1Value: Int? = null
        private set
    var redPacketCount: Int? = null
        private set

    // One '0'/'1' switch per Android release for each ROM kind (read by the lock screen's platform check).
    var restrictedRomFlags: String? = null
        private set
    var limitedRomFlags: String? = null
        private set
    var openRomFlags: String? = null
        private set
    var commonRomFlags: String? = null
        private set

    class SdkTab {
        @field:SerializedName("type")
        var type: String = ""
            private set

        @field:SerializedName("sdkType")
        var sdkType: String = ""
            private set

        @field:SerializedName("sdkAppid")
        var sdkAppid: String = ""
            private set

        @field:SerializedName("sdkCode")
        var sdkCode: String = ""
            private set

        @field:SerializedName("promoteld")
        var promoteId: String = ""
            private set

        // Read by the tab's page loader (app.route.fragment.FragmentRouter); key as AdSettings names it.
        @field:SerializedName("list_msg")
        var listMsg: String = ""
            private set

        /**
         * Equality uses only type, sdkType, sdkAppid and sdkCode, so tabs differing only in
         * promoteId or listMsg compare equal; for anything that is not an SdkTab it falls back to
         * identity.
         */
        override fun equals(other: Any?): Boolean {
            if (other is SdkTab) {
                return type == other.type && sdkType == other.sdkType
                        && sdkAppid == other.sdkAppid && sdkCode == other.sdkCode
            }
            return super.equals(other)
        }

        /**
         * Hashes the same four fields as equals so equal tabs share a hash. For example, type "a"
         * (hash 97) with the other three empty gives 97 × 31³ = 2,889,727.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + sdkType.hashCode()
            result = 31 * result + sdkAppid.hashCode()
            result = 31 * result + sdkCode.hashCode()
            return result
        }

        /**
         * Labels and appends five of the fields; listMsg is left out.
         */
        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 119)).append(type)
                .append(StringCipher.decode(byteArrayOf(), 132)).append(sdkType)
                .append(StringDecoder.decode(byteArrayOf(), 188)).append(sdkAppid)
                .append(StringCipher.decode(byteArrayOf(), 91)).append(sdkCode)
                .append(StringCipher.decode(byteArrayOf(), 3)).append(promoteId)
            // The finished builder is handed to TextBuilder along with one more encoded piece, and
            // that call's result is what toString returns.
            return TextBuilder.appendDecoded(byteArrayOf(), 77, builder)
        }
    }
}
