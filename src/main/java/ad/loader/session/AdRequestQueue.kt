package ad.loader.session

import ad.load.state.AdCache
import app.ad.loader.AdLoader
import app.util.queue.EventQueue
import com.vellafen.apiimpl.ad.entity.AdStatus

/**
 * The requests waiting for one ad position. Each is served from the ad cache (or the ad SDK's ready ads behind it);
 * with nothing there the request fails as an unfilled one.
 */
class AdRequestQueue(val name: String) {

    val pending = EventQueue<AdLoader>()

    @Synchronized
    fun loadAd(force: Boolean) {
        while (true) {
            val request = pending.queue.maxByOrNull { it.priority } ?: break
            pending.queue.remove(request)
            val entry = AdCache.getInstance().selectEntry(request.adUnit)
            if (entry != null) {
                request.bindItem(entry)
                request.onStatusChanged(AdStatus.LOAD_SUCCESS)
            } else {
                request.onStatusChanged(AdStatus.LOAD_FAILED)
            }
        }
    }
}
