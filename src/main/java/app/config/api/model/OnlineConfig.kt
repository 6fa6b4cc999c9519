/*
 * Holds the online configuration read from a server response. Fields are keyed either by
 * FieldAlias single letters or by Gson SerializedName names. Every field is nullable and defaults
 * to null, so a missing key leaves it null. Callers read the fields only through the getters.
 */
package app.config.api.model

import app.ads.config.ApiResult as AdConfig
import app.ads.config.AdSettings
import app.ads.config.ConfigGroup
import app.ads.config.ConfigStore
import app.ads.config.FieldAlias
import app.ads.config.TabConfig
import com.tz.gg.appproxy.config.bean.WinMsg
import com.google.gson.annotations.SerializedName

class OnlineConfig {
    @FieldAlias("a")
    private var accountConfig: AdConfig? = null
    @FieldAlias("b")
    private var deviceConfig: ConfigStore? = null
    @FieldAlias("c")
    private var serverConfig: TabConfig? = null
    @FieldAlias("d")
    private var dataConfig: ConfigGroup? = null
    @SerializedName("msgCfg")
    private var messageConfig: AdSettings? = null
    @SerializedName("novCfg")
    private var novelConfig: AdSettings? = null
    @SerializedName("winMsg")
    private var winMsgs: List<WinMsg>? = null
    @SerializedName("params")
    private var params: Map<String, String>? = null
    /** The server's lock-screen rules (read by LockScreenManager). */
    @SerializedName("hRules")
    val hRules: List<HRule>? = null

    fun getAccountConfig(): AdConfig? = accountConfig
    fun getDeviceConfig(): ConfigStore? = deviceConfig
    fun getServerConfig(): TabConfig? = serverConfig
    fun getDataConfig(): ConfigGroup? = dataConfig
    fun getMessageConfig(): AdSettings? = messageConfig
    fun getNovelConfig(): AdSettings? = novelConfig
    fun getWinMsgs(): List<WinMsg>? = winMsgs
    fun getParams(): Map<String, String>? = params

    // the names the console's list page reads them by
    fun getConfigStore(): ConfigStore? = deviceConfig
    fun getAdSettings(): AdSettings? = messageConfig
    fun getTabConfig(): TabConfig? = serverConfig
    fun getAdConfig(): AdConfig? = accountConfig

    /**
     * True when any one of these four fields is set. dataConfig, messageConfig, novelConfig,
     * winMsgs and hRules are not checked, so a response carrying only those counts as having no
     * config.
     */
    fun hasAnyConfig(): Boolean = accountConfig != null || deviceConfig != null || serverConfig != null || params != null

    class HRule {
        /**
         * A val with no setter here, so it stays 0 unless the deserializer sets it reflectively.
         */
        val cachedIndex: Int = 0
    }
}
