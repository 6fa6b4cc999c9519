package app.ad.storage

import app.base.di.AppComponentHolder
import android.content.Context
import android.content.Intent
import app.battery.storage.MmkvStore
import app.config.api.model.OnlineConfig
import app.config.api.model.SessionManager
import com.tz.gg.zz.lock.LockScreenWatcher
import java.util.concurrent.CopyOnWriteArrayList
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

object LockScreenManager {

    init {
        xorDecode(byteArrayOf(), 38)
    }

    val lockScreenTag: String = xorDecode(byteArrayOf(), 90)

    var isEnabled = true

    val watcherLazy = lazy {
        LockScreenWatcher(AppComponentHolder.baseAppComponent.application)
    }

    val listeners = CopyOnWriteArrayList<ScreenEventListener>()

    /**
     * Stores 0 when [isOnScreen] is true, otherwise the current time.
     */
    fun recordUserActivity(isOnScreen: Boolean) {
        MmkvStore.getInstance().storedTime = if (isOnScreen) 0L else System.currentTimeMillis()
    }

    fun observeLockState(): Single<Boolean> = Single.just(false)

    /**
     * Emits whether the loaded config's rules add up to a positive count;
     * fails with a [NullPointerException] when no config is loaded.
     */
    fun observeActiveUsage(): Single<Boolean> {
        val config = SessionManager.session
        val source: Observable<OnlineConfig> = if (config == null) {
            Observable.error(NullPointerException(xorDecode(byteArrayOf(), 112)))
        } else {
            Observable.just(config)
        }
        return source.firstOrError().map { it.hRules?.sumOf { rule -> rule.cachedIndex } ?: 0 > 0 }
    }

    //------ 监听器相关 ------

    interface ScreenEventListener {
        fun onReceive(context: Context, intent: Intent)
    }
}

/**
 * Undoes the chained XOR over [bytes] in place, applies [key] to the first byte
 * and reads the result as UTF-8.
 */
internal fun xorDecode(bytes: ByteArray, key: Int): String {
    for (i in bytes.size - 1 downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    bytes[0] = (key xor bytes[0].toInt()).toByte()
    return String(bytes, Charsets.UTF_8)
}
