package app.ads.config

import app.console.config.ProxyConfig
import java.io.Serializable

/**
 * The server's device configuration ("b" in the online configuration): the console's list page shows its fields
 * (their server names are not shown in the first commit).
 */
class ConfigStore {
    private var localTime = 0L
    private var timeout = 0L
    private var expiry = 0L
    var emptyCacheA = 0L
    var emptyCacheB = 0L
    var emptyCacheC = 0L
    var versionCode = 0
    private var index = 0
    private var group: String? = null
    private var module: String? = null
    private var code: String? = null
    private var label: String? = null
    private var status: String? = null
    private var cid: String? = null
    private var countries: String? = null
    private var title: String? = null
    private var message: String? = null
    private var state: String? = null
    private var result: String? = null
    private var errorCode: String? = null
    private var listStatus: String? = null
    private var extraRoutes: List<Route2>? = null
    private var codeRoutes: List<Route2>? = null
    private var detailRoutes: List<Route2>? = null
    private var statusRoutes: List<Route2>? = null
    private var errorRoutes: List<Route2>? = null
    private var listRoutes: List<Route2>? = null

    /** The kind of configuration the page ad loader compares with a hidden kind (its server name is not shown). */
    var type: String = ""

    fun getLocalTime() = localTime
    fun getTimeout() = timeout
    fun getExpiry() = expiry
    fun getIndex() = index
    fun getGroup() = group
    fun getModule() = module
    fun getCode() = code
    fun getLabel() = label
    fun getStatus() = status
    fun getCid() = cid
    fun getCountries() = countries
    fun getTitle() = title
    fun getMessage() = message
    fun getState() = state
    fun getResult() = result
    fun getErrorCode() = errorCode
    fun getListStatus() = listStatus
    fun getExtraRoutes() = extraRoutes
    fun getCodeRoutes() = codeRoutes
    fun getDetailRoutes() = detailRoutes
    fun getStatusRoutes() = statusRoutes
    fun getErrorRoutes() = errorRoutes
    fun getListRoutes() = listRoutes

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

        /** The page ad loader's name for the flow's kind. */
        val pageName: String get() = name
    }

    /** The configuration in use, as the console reads it; none until one is set. */
    object Current {
        var key: ProxyConfig? = null
    }
}
