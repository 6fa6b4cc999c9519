package ad.config.helper

import com.vimedia.core.kinetic.config.ADConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ad.data.store.local.prefs.KeyValueStore
import app.ad.session.ForegroundTracker
import ad.load.state.AdCache
import ad.sdk.app.config.preload.cache.PreloadTask
import ad.sdk.app.config.preload.loader.AdLoader
import ad.sdk.app.config.preload.queue.LoaderQueue
import ad.sdk.base.coroutine.launchOnMain
import ad.sdk.base.manager.core.AdLogger
import ad.sdk.base.manager.core.AdSdkManager
import ad.sdk.base.manager.core.model.ConfigPayload
import ad.sdk.base.manager.core.model.position.AdPosition
import ad.sdk.base.manager.core.model.position.AdRequest
import ad.sdk.base.manager.log.logInfo
import ad.sdk.base.manager.log.logWarn

internal object ConfigHelper {

    private val started = AtomicBoolean(false)

    init {
        o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 40)
    }

    suspend fun prepareRequest(store: KeyValueStore): ConfigPayload {
        val s = store.getString(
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

    suspend fun loadPositions(config: ADConfig): ADConfig.ADPositionList {
        val list = config.oOOOo0O
        if (list.isNullOrEmpty()) {
            throw NullPointerException(
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO(
                    byteArrayOf(),
                    6
                )
            )
        }
        return withContext(Dispatchers.IO) { list }
    }

    fun startLoading(): Job? {
        if (started.get()) {
            return null
        }
        val result = AdSdkManager.instance.configLoader.lastResult()
        if (result != null && result.isSuccess()) {
            val resumed = ForegroundTracker.instance.resumed.get()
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
            started.set(true)
            return launchOnMain {
                // Give the app some time before preloading starts
                delay(5000L)
                val cache = AdCache.instance
                val pending: List<AdLoader>? = if (!AdSdkManager.instance.initialized) {
                    AdLogger.logInfo(
                        ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 53),
                        ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 73)
                    )
                    null
                } else {
                    val positions = AdSdkManager.instance.positionConfig()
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
                        cache.positionsFor(positions, 0)?.let { unique.addAll(it) }
                        cache.positionsFor(positions, 1)?.let { unique.addAll(it) }
                        cache.positionsFor(positions, 2)?.let { unique.addAll(it) }
                        if (unique.isEmpty()) {
                            null
                        } else {
                            unique.mapNotNull { entry ->
                                if (!cache.isCached(entry)) {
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
                AdLogger.logInfo(
                    o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 176),
                    o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 97) + pending?.size + ']'
                )
                pending?.forEach { entry ->
                    LoaderQueue.instance.enqueue(entry)
                }
            }
        }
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
