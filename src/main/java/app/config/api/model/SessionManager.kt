package app.config.api.model

import androidx.lifecycle.MutableLiveData
import common.livedata.CashLiveData
import sdk.logging.ErrorLogger

/** The session: the online configuration that the server gave, once it has arrived. */
object SessionManager {

    @JvmStatic
    val runtimeRef = MutableLiveData<OnlineConfig?>()

    /** When the last request for the configuration failed, in ms. */
    @JvmStatic
    val lastErrorTime = CashLiveData<Long>()

    /** When the configuration was last refreshed from the server, in ms; null before the first time. */
    @JvmStatic
    var lastRefreshTime: Long? = null

    val INSTANCE: SessionManager
        @JvmName("instance") get() = this

    val session: OnlineConfig?
        @JvmName("sessionValue") get() = runtimeRef.value

    /** When the configuration was last asked for again, in ms; null before the first time. */
    @JvmStatic
    var lastUpdateRequest: Long? = null

    /** Asks the server for the configuration again. The request chain (ConfigSubscribeCoroutine and the pieces
     *  it names) is not in the build yet and the server's address is hidden: only the request is recorded. */
    @JvmStatic
    fun update(force: Boolean) {
        lastUpdateRequest = System.currentTimeMillis()
    }

    /** The request for the configuration under way; cleared when it ends. */
    @JvmStatic
    var currentRequest: Any? = null

    /** Takes [config] as the session's configuration. */
    @JvmStatic
    fun updateSession(config: OnlineConfig?) {
        runtimeRef.value = config
    }

    /** The configuration as the callers that wait for it read it. */
    val configCache = ConfigCache()

    @JvmStatic
    fun getSession(): OnlineConfig? = runtimeRef.value

    @JvmStatic
    fun currentConfig(): OnlineConfig? = runtimeRef.value

    /** A value of the configuration's parameters; empty when the server gave none under the key. */
    @JvmStatic
    fun lookup(key: String): String = getSession()?.getParams()?.get(key) ?: ""

    /** Where failures of the session's requests are reported. */
    @JvmStatic
    fun reporter(): ErrorLogger = ErrorLogger

    class ConfigCache internal constructor() {
        fun getOnlineConfigBlocking(): OnlineConfig? = getSession()
    }
}
