package app.ad.storage

import app.base.di.AppComponentHolder
import android.content.Context
import android.content.Intent
import app.battery.storage.MmkvStore
import app.config.api.model.OnlineConfig
import app.config.api.model.SessionManager
import com.tz.gg.zz.lock.LockScreenWatcher
import java.util.concurrent.CopyOnWriteArrayList
import o00o00.oooO0oO.oooO0oO.o0OOOoOo.o0OOOoOo.o00o0ooo.O0000O_2
import o00o00.oooO0oO.oooO0oO.o0OOOoOo.o0OOOoOo.o00o0ooo.o0OOoo
import o00o00.oooO0oO.oooO0oO.o0OOOoOo.o0OOOoOo.o00o0ooo.oo0O00o0
import o00o00.oooO0oO.oooO0oO.o0OOOoOo.oOOOo0O.oooO0oO.o0o0O
import o00o00.oooO0oO.oooO0oO.oOOOo0O.oo0o0OoO_2
import o00o00.oooO0oO.oooO0oO.oOOOo0O.ooooO000_2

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
        MmkvStore.getInstance().setStoredTime(if (isOnScreen) 0L else System.currentTimeMillis())
    }

    fun observeLockState(): ooooO000_2<Boolean> = ooooO000_2.o0OOOoOo(false)

    /**
     * Emits whether the loaded config's rules add up to a positive count;
     * fails with a [NullPointerException] when no config is loaded.
     */
    fun observeActiveUsage(): ooooO000_2<Boolean> {
        val config = SessionManager.session?.serverConfig
        val source: oo0o0OoO_2<OnlineConfig> = if (config == null) {
            o0OOoo(o0o0O<Any, Throwable>(NullPointerException(xorDecode(byteArrayOf(), 112))))
        } else {
            O0000O_2(config)
        }
        return oo0O00o0(source, 0L, null).oo0OO0o0 { it.hRules?.sumOf { rule -> rule.cachedIndex } ?: 0 > 0 }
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
