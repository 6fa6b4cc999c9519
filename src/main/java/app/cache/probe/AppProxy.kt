package app.cache.probe

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.di.AppComponentHolder
import app.config.api.model.OnlineConfig
import app.config.api.model.SessionManager
import io.reactivex.rxjava3.core.Single
import sdk.logging.ErrorLogger

/** The app-wide state that the start-up, the session and the main screen share. */
object AppProxy {

    /** True once the application's start-up modules have run. */
    @JvmStatic
    val readyState = MutableLiveData<Boolean>()

    /** Set to true when a new tab configuration arrives: the main screen rebuilds its tabs. */
    private val tabConfig = MutableLiveData<Boolean>()

    /** When the online configuration was last fetched from the server, in ms. */
    private val lastSyncTime = MutableLiveData<Long>()

    private val taskLogger = ErrorLogger.create("AppTask")

    /** Review mode: the store reviews the app; some tabs and texts are held back. */
    @JvmStatic
    var reviewMode = false

    /** Set once the user accepts the privacy terms; until then the ad and award pages hold back. */
    @JvmStatic
    var privacyGranted = false

    @JvmStatic
    fun isPrivacyGranted(): Boolean = privacyGranted

    @JvmStatic
    val isStarted: Boolean
        get() = readyState.value == true

    /** The app's version name, as its package declares it. */
    @JvmStatic
    val appVersion: String
        get() = versionName()

    /** What requests to the program's server are signed with. */
    @JvmStatic
    val signConfig = SignConfig()

    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

    @JvmStatic
    fun packageId(): String = context.packageName

    @JvmStatic
    fun versionName(): String = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @JvmStatic
    fun appName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun deviceId(): String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun deviceModel(): String = Build.MODEL ?: ""

    @JvmStatic
    fun deviceBrand(): String = Build.BRAND ?: ""

    /** The channel the app was distributed through; the channel SDK sets it when it starts. */
    @JvmStatic
    var distChannel = ""

    @JvmStatic
    fun getChannel(): String = distChannel

    /** The sub-channel under the distribution channel; set with it. */
    @JvmStatic
    var distSubChannel = ""

    @JvmStatic
    fun getSubChannel(): String = distSubChannel

    /** The session key and the region that the own news server's requests carry (NewsRepository): no line of the first commit shows them. */
    @JvmStatic
    fun getSessionKey(): String = ""

    @JvmStatic
    fun getRegion(): String = ""

    @JvmStatic
    fun tabConfigEvent(): LiveData<Boolean> = tabConfig

    @JvmStatic
    fun isReviewMode(): Boolean = reviewMode

    @JvmStatic
    fun isAuditMode(): Boolean = reviewMode

    /** The start that waited for the splash's set-up goes on: the start-up observers run now. */
    @JvmStatic
    fun runPendingStart() {
        readyState.postValue(true)
    }

    @JvmStatic
    fun getLastSyncTimeLive(): LiveData<Long> = lastSyncTime

    /** The last fetch time as the console reads it (0 before any fetch). */
    @JvmStatic
    val liveLastSyncTime: Single<Long>
        get() = Single.fromCallable { lastSyncTime.value ?: 0L }

    /** Whether the program's own services run; no line shows who sets it, so it stays off. */
    @JvmStatic
    var serviceEnabled = false

    @JvmStatic
    fun isServiceEnabled(): Boolean = serviceEnabled

    /** The online configuration of the session, if the server has given one. */
    @JvmStatic
    fun cachedConfig(): OnlineConfig? = SessionManager.getSession()

    @JvmStatic
    fun logMessage(msg: String) = EventTracker.logMessage(msg)

    /** The log the app's background tasks write to. */
    @JvmStatic
    fun getTaskStore(): ErrorLogger.Logger = taskLogger

    /** The app's identity as the requests to the program's server carry it. */
    val config: AppProxy
        @JvmName("configValue") get() = this

    @JvmStatic
    fun getDeviceId(): String = deviceId()

    @JvmStatic
    fun getBuildNumber(): String {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toString() else @Suppress("DEPRECATION") info.versionCode.toString()
    }

    /** Where the background work records what it schedules and stops. */
    object ActivityTracker {
        private val store = TaskStore()

        @JvmStatic
        fun getTaskStore(): TaskStore = store
    }

    class TaskStore internal constructor() {
        fun track(message: String) = taskLogger.info(message)

        fun onStopped(message: String) = taskLogger.info(message)
    }

    class SignConfig internal constructor() {
        /** The key the server shares for signing; it is not part of this program's sources, so none is held. */
        fun secret(): String = ""
    }
}
