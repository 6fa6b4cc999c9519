package app.config.api.model

import androidx.lifecycle.MutableLiveData
import common.livedata.CashLiveData
import app.base.di.AppComponentHolder
import app.net.http.core.request.proxy.client.ProxyClient
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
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

    /** Asks the server for the configuration again: the signed parameters go out on the main thread's chain. */
    @JvmStatic
    fun update(force: Boolean) {
        lastUpdateRequest = System.currentTimeMillis()
        GlobalScope.launch(Dispatchers.Main) {
            val content = Ref.ObjectRef<String>()
            content.element = signParams(buildParams().toMutableList())
            ConfigSubscribeCoroutine(content).invoke(this)
        }
    }

    /** The server's address is not among the program's sources: none is set. */
    @JvmStatic
    var serverUrl = ""

    /** The server's configuration API. */
    interface ApiService {
        fun fetch(content: String): Observable<ApiResponse<OnlineConfig>>
    }

    @JvmStatic
    var apiService: ApiService = object : ApiService {
        override fun fetch(content: String): Observable<ApiResponse<OnlineConfig>> =
            ProxyClient.getInstance().request(serverUrl + content).execute { body ->
                AppComponentHolder.baseAppComponent.gson()
                    .fromJson<ApiResponse<OnlineConfig>>(body, object : TypeToken<ApiResponse<OnlineConfig>>() {}.type)
            }
    }

    /** The subscription of the configuration request under way. */
    @JvmStatic
    var refreshJob: Disposable? = null

    /** Sends the device's signed parameters to the server. */
    @JvmStatic
    fun sendInfo(params: List<Pair<String, String>>) {
        ProxyClient.getInstance().request(serverUrl + joinParams(params, false)).execute { it }.blockingFirst()
    }

    /** A good configuration arrived: the watchdog sees the session as refreshed. */
    suspend fun onConfigReady() {
        lastRefreshTime = System.currentTimeMillis()
    }

    @JvmStatic
    fun processValidConfig(config: OnlineConfig) {
        GlobalScope.launch(Dispatchers.Main, block = OnlineConfigFetcher(config))
    }

    /** The server gave no configuration: the session keeps what it holds. */
    suspend fun processInvalidConfig(ref: Ref.ObjectRef<*>) {
        reporter().warn("SessionManager", "no configuration in the answer; kept: ${getSession() != null}")
    }

    /** Where the session's values are logged on a marked install. */
    @JvmStatic
    fun getPreferences(): Preferences = Preferences

    object Preferences {
        fun put(message: String) = ErrorLogger.debug("SessionManager", message)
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
