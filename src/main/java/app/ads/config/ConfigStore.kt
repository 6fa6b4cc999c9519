package app.ads.config

import app.console.config.ProxyConfig
import java.io.Serializable

/** The server's device configuration ("b" in the online configuration); no field of it is read in this part. */
class ConfigStore {

    /**
     * One server-configured page flow: its kind ([name]), the pages it passes ("name|adName" each), the ad type a
     * popup flow shows, the value and close text / refresh switches its handlers read.
     */
    class Route2 : Serializable {
        var name: String = ""
        var pathList: List<String>? = null
        var adType: String = ""
        var valueText: String = ""
        var closeText: String = ""
        var isCloseEmpty: Boolean = false
        var autoRefresh: Boolean = false

        fun isAutoRefresh(): Boolean = autoRefresh
    }

    /** The configuration in use, as the console reads it; none until one is set. */
    object Current {
        var key: ProxyConfig? = null
    }
}
