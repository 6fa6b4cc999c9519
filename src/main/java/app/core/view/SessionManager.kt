/*
 * Keeps one lazily created shared instance that holds a pending coroutine job and a Boolean
 * subscriber. getTimeoutMillis looks at the active network and picks a wait from a stored long
 * value. stopSession checks the session store and timer, saves the current time, then notifies and
 * clears the subscriber and cancels and clears the job. Because both are cleared, a second
 * successful call notifies no one. Callers must assign resultSubject and job before stopSession
 * for them to be acted on.
 */
package app.core.view

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.base.di.AppComponentHolder
import app.settings.store.MmkvStore
import app.crash.LogHelper
import app.home.menu.config.Callback2
import app.home.session.store.SessionStore
import app.shared.session.SessionTimer
import kotlinx.coroutines.Job

class SessionManager private constructor() {
    /**
     * Cancelled and set to null by every successful stopSession.
     */
    @JvmField
    var job: Job? = null
    /**
     * Receives true at most once per assignment, because stopSession clears it right after calling
     * it.
     */
    @JvmField
    var resultSubject: Callback2<Boolean>? = null

    // Returns 0 when there is no usable network, otherwise the wait time in milliseconds.
    fun getTimeoutMillis(): Long {
        val context = AppComponentHolder.baseAppComponent.context
        var isNetwork = false
        // Any exception while querying connectivity leaves isNetwork false, so the method returns
        // 0.
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On Q and newer, only cellular, Wi-Fi or Ethernet transports count as a usable
            // network.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network = connectivityManager.activeNetwork
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        isNetwork = true
                    }
                }
            } else {
                // Older SDKs rely on the legacy NetworkInfo connected state instead.
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    isNetwork = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return if (isNetwork) {
            val decodeLong = MmkvStore.getInstance().mmkv.decodeLong(
                ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 214),
                0L
            )
            // A missing key decodes as 0 and a stored 500 both give 10000; a stored 1000 or 2500
            // gives 3000.
            if (decodeLong < 1000L) {
                10000L
            } else {
                3000L
            }
        } else {
            0L
        }
    }

    /**
     * Returns the default when the key has no stored boolean.
     */
    fun getFlag(key: String, default: Boolean): Boolean = MmkvStore.getInstance().mmkv.decodeBool(key, default)

    // Unless forced, requires a current session and a non-negative remaining time; then records
    // the time, notifies the subscriber once and cancels the pending job.
    fun stopSession(adId: String, isNetwork: Boolean = false): Boolean {
        val tag = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 90)
        val builder = StringBuilder()
        o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oOO0oo0O(byteArrayOf(), 86, builder, adId)
        LogHelper.logDebug(
            tag,
            builder.append(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 39))
                .append(isNetwork).toString()
        )
        // Passing true for isNetwork skips both the session and timer checks, so the stop always
        // goes ahead.
        if (!isNetwork) {
            val available: Boolean
            if (SessionStore.instance.current.value == null) {
                LogHelper.logDebug(
                    o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 43),
                    o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 134)
                )
                available = false
            } else {
                val remaining = SessionTimer.remainingTime.value
                // A null or negative remaining time, such as -1, blocks the stop; exactly 0 is
                // allowed.
                if (remaining != null && remaining >= 0L) {
                    available = true
                } else {
                    LogHelper.logDebug(
                        ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 205),
                        o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 180) + remaining +
                            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 189)
                    )
                    available = false
                }
            }
            if (!available) {
                return false
            }
        }
        LogHelper.logDebug(
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 68),
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 248)
        )
        // Stores the stop time in epoch milliseconds.
        MmkvStore.getInstance().mmkv.encode(
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 160),
            System.currentTimeMillis()
        )
        // Notifies before clearing; when no subscriber is set, nothing is called.
        resultSubject?.accept(true)
        resultSubject = null
        // Cancelling after notifying keeps the pending job from acting once the result is
        // delivered.
        job?.cancel()
        job = null
        return true
    }

    companion object {
        @JvmField
        val lazyManager = lazy { SessionManager() }

        val instance: SessionManager
            get() = lazyManager.value
    }
}
