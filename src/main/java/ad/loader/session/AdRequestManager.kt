package ad.loader.session

import ad.loader.core.ConfigKeyProvider
import ad.loader.core.filter.AdFilterRegistry
import app.ad.loader.AdLoader
import app.util.queue.EventQueue
import com.vellafen.apiimpl.ad.entity.AdStatus
import logging.impl.log
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Process-wide coordinator that hands individual ad requests to the
 * [AdRequestQueue] of their ad unit while honouring the registered filters.
 *
 * Requests are pushed via [enqueue]; the manager drains them one at a
 * time and fails a request with [AdStatus.LOAD_FAILED] whenever a
 * filter rejects it.
 */
class AdRequestManager private constructor() {

    val requestQueue = EventQueue<AdLoader>()
    private val queuesByName = ConcurrentHashMap<String, AdRequestQueue>()
    private var running = AtomicBoolean(false)

    /**
     * Submit a request and trigger the drain loop.  Notifies the request
     * of [AdStatus.LOAD_START] before it is queued.
     */
    fun enqueue(request: AdLoader) {
        request.onStatusChanged(AdStatus.LOAD_START)
        requestQueue.queue.add(request)
        drainQueue()
    }

    /**
     * Pull queued requests one-by-one.  A request that passes the filters
     * is handed to the queue of its ad unit, which is then asked to load;
     * a request without such a queue is dropped.
     */
    @Synchronized
    fun drainQueue() {
        if (running.get()) return
        running.set(true)

        while (true) {
            val next = requestQueue.queue.poll() ?: break
            if (passesFilters(next)) {
                val queue = queueFor(next) ?: continue
                queue.pending.queue.add(next)
                queue.loadAd(false)
            } else {
                // Filter rejected the request — fail it synchronously.
                next.onStatusChanged(AdStatus.LOAD_FAILED)
            }
        }
        running.set(false)
    }

    /**
     * Look up (or lazily create) the [AdRequestQueue] keyed by the
     * request's ad unit value.  Requests with an empty key get no queue.
     */
    fun queueFor(request: AdLoader): AdRequestQueue? {
        val name = request.adUnit.value.ifEmpty { return null }
        synchronized(this) {
            return queuesByName[name] ?: AdRequestQueue(name).also {
                queuesByName[name] = it
            }
        }
    }

    /**
     * The request is allowed through when **no** registered filter
     * returns `true` for its ad unit.
     */
    fun passesFilters(request: AdLoader): Boolean {
        val filters = AdFilterRegistry.getInstance().filters
        for (filter in filters) {
            val blocked = filter.apply(request.adUnit)
            if (o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oooO00o(byteArrayOf(121), 27, blocked)) {
                ConfigKeyProvider.log(
                    o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 224),
                    ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 13) + request.adUnit + "",
                )
            }
            if (blocked) {
                return false
            }
        }
        return true
    }

    companion object {
        val instance: AdRequestManager by lazy { AdRequestManager() }

        init {
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 215)
        }
    }
}
