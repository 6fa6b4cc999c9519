/*
 * Schedules a one-time background preload of ad positions, and offers two suspend helpers: one
 * reads a stored string into a ConfigPayload, the other takes the parameter list out of an
 * ADConfig. startLoading checks the cached request result and whether the app is resumed. If both
 * pass, it sets the shared started flag and launches a coroutine in AppScope. That coroutine waits
 * five seconds, gathers positions of types 0, 1 and 2 from AdCache, keeps those without an
 * available ad, and enqueues one loader task per position.
 */
package ad.config.helper

import com.vimedia.core.kinetic.config.ADConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import com.tencent.mmkv.MMKV as KeyValueStore
import app.ad.session.ForegroundTracker
import ad.load.state.AdCache
import app.ad.impl.session.load.task.AdLoader as PreloadTask
import app.ad.loader.AdLoader
import ad.loader.session.AdRequestManager as LoaderQueue
import shared.scope.AppScope
import kotlinx.coroutines.launch
import ad.loader.core.ConfigKeyProvider as AdLogger
import ad.loader.core.BaseDialogFragment as AdSdkManager
import ad.sdk.base.manager.core.model.ConfigPayload
import ad.slot.info.AdParam as AdPosition
import ad.slot.info.AdSlotInfo as AdRequest
import logging.impl.log as logInfo
import logging.impl.w as logWarn
import ad.slot.info.AdParamList

internal object ConfigHelper {

    /**
     * Returns the object itself, so callers going through instance share the same started flag as
     * direct callers.
     */
    val instance: ConfigHelper get() = this

    /**
     * Set only when a preload coroutine is launched; every failed check leaves it false, so a
     * later call can try again.
     */
    private val started = AtomicBoolean(false)

    init {
        o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 40)
    }

    suspend fun prepareRequest(store: KeyValueStore): ConfigPayload {
        // Falls back to an empty string when the key is absent, so the payload is always built
        // from a non-null string.
        val s = store.decodeString(
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(
                byteArrayOf(),
                218
            ), ""
        )
        AdLogger.logInfo(
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 15),
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(
                byteArrayOf(),
                60
            ) + s
        )
        return ConfigPayload(s)
    }

    suspend fun loadPositions(config: ADConfig): AdParamList {
        val list = config.oOOOo0O
        // A null list and a list with null or empty params both throw, so a returned list always
        // has at least one param.
        if (list?.params.isNullOrEmpty()) {
            throw NullPointerException(
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO(
                    byteArrayOf(),
                    6
                )
            )
        }
        // The non-null assertion cannot fail after the check above; the IO dispatcher only hands
        // the same list back.
        return withContext(Dispatchers.IO) { list!! }
    }

    fun startLoading(): Job? {
        // Once a preload job has been launched, every later call returns null without launching
        // another.
        if (started.get()) {
            return null
        }
        val result = AdSdkManager.instance.requestCache.peekValue()
        // A missing or unsuccessful cached result skips this block and ends in the warning below.
        if (result != null && result.isSuccess()) {
            val resumed = ForegroundTracker.instance.value.resumed.get()
            // When the app is not resumed, the call logs and returns null without setting started,
            // so it can be retried later.
            if (!resumed) {
                AdLogger.logWarn(
                    o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 171),
                    o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.ooO0oOO0(
                        byteArrayOf(),
                        109,
                        StringBuilder()
                            .append(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 241))
                            .append(resumed)
                    )
                )
                return null
            }
            // Set before the launch, so calls made during the five-second delay already return
            // null.
            started.set(true)
            return AppScope.launch {
                // Give the app some time before preloading starts
                delay(5000L)
                val cache = AdCache.getInstance()
                // With no loader instance there is nothing to enqueue; pending stays null and only
                // the count is logged.
                val pending: List<AdLoader>? = if (ad.loader.core.AdLoader.instance.value == null) {
                    AdLogger.logInfo(
                        ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 53),
                        ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 73)
                    )
                    null
                } else {
                    val positions = AdSdkManager.instance.peekPending()
                    if (positions == null) {
                        AdLogger.logInfo(
                            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 142),
                            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO(
                                byteArrayOf(),
                                183
                            )
                        )
                        null
                    } else {
                        // Collect the positions of types 0, 1 and 2 without duplicates
                        val unique = LinkedHashSet<AdPosition>()
                        // The LinkedHashSet keeps first-seen order, so a position returned for
                        // both type 0 and type 2 is queued once.
                        cache.collectEntries(positions, 0)?.let { unique.addAll(it) }
                        cache.collectEntries(positions, 1)?.let { unique.addAll(it) }
                        cache.collectEntries(positions, 2)?.let { unique.addAll(it) }
                        if (unique.isEmpty()) {
                            null
                        } else {
                            // For example, five unique positions of which two already have an
                            // available ad give three preload tasks.
                            unique.mapNotNull { entry ->
                                if (!cache.hasAvailableAd(entry)) {
                                    PreloadTask(
                                        AdRequest(entry.name),
                                        entry,
                                        null
                                    )
                                } else null
                            }
                        }
                    }
                }
                // The logged count reads "null" rather than 0 when any earlier check left pending
                // null.
                AdLogger.logInfo(
                    o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 176),
                    o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 97) + pending?.size + ']'
                )
                // Tasks are enqueued in the set's order, so type-0 positions come first.
                pending?.forEach { entry ->
                    LoaderQueue.instance.enqueue(entry)
                }
            }
        }
        // Reached only when the result is missing or unsuccessful; the logged flag is null when
        // the result is missing.
        AdLogger.logWarn(
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 15),
            o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.o000OO00(
                byteArrayOf(),
                195,
                StringBuilder()
                    .append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 35))
                    .append(result?.isSuccess())
            )
        )
        return null
    }
}
