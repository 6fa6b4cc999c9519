/*
 * Builds a one-line text dump of the identifier and message fields of an AdSettings. Each value
 * follows a decoded label.
 */
package app.ads.config

import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder

internal class AdSettingsDump(@JvmField val settings: AdSettings) {
    override fun toString(): String {
        // The order is fixed: appId, code, appKey and listMsg, then the two slots, then the video
        // and related fields. Literal commas split the groups and a parenthesis closes the text.
        // sdkType and the news settings are left out.
        return TextDecoder.decode(byteArrayOf(), 89) +
                "${settings.appId ?: ""}" +
                "${StringDecoder.decode(byteArrayOf(), 124)}${settings.code ?: ""}" +
                "${StringDecoder.decode(byteArrayOf(), 8)}${settings.appKey ?: ""}" +
                "${TextDecoder.decode(byteArrayOf(), 108)}${settings.listMsg ?: ""}" +
                "," +
                "${TextDecoder.decode(byteArrayOf(), 215)}${settings.slotOne ?: ""}" +
                "${TextDecoder.decode(byteArrayOf(), 231)}${settings.slotTwo ?: ""}" +
                "," +
                "${StringDecoder.decode(byteArrayOf(), 122)}${settings.videoBack ?: ""}" +
                "${StringDecoder.decode(byteArrayOf(), 111)}${settings.videoBase ?: ""}" +
                "${TextDecoder.decode(byteArrayOf(), 63)}${settings.relatedMsg ?: ""}" +
                ")"
    }
}
