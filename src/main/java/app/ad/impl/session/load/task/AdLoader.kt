package app.ad.impl.session.load.task

import ad.listener.TimeoutCallback
import ad.loader.core.entity.AdResult
import ad.loader.session.AdRequestManager
import ad.slot.info.AdParam
import ad.slot.info.AdSlotInfo
import app.ad.nativeview.AdCacheEntry
import app.home.menu.config.Callback2
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.atomic.AtomicBoolean
import app.ad.loader.AdLoader as AdRequest

/**
 * One request for the ad of [param]: queued, answered once with loaded or error, or with error at its timeout. A preload
 * (no callback) only fills the cache.
 */
class AdLoader(
    private val slotInfo: AdSlotInfo,
    private val param: AdParam,
    private val callback: Callback2<AdResult<AdSlotInfo>>?
) : TimeoutCallback(), AdRequest {

    private val answered = AtomicBoolean(false)

    var entry: AdCacheEntry? = null
        private set

    override val adUnit: AdParam
        get() = param

    override val priority: Int
        get() = slotInfo.priority

    override val timeout: Int
        get() = slotInfo.startTime.toInt()

    override fun load() {
        AdRequestManager.instance.enqueue(this)
    }

    override fun bindItem(adMaterial: AdCacheEntry) {
        entry = adMaterial
    }

    override fun onStatusChanged(status: AdStatus, statusMsg: String) {
        if (status != AdStatus.LOAD_SUCCESS && status != AdStatus.LOAD_FAILED && status != AdStatus.ERROR) return
        if (!answered.compareAndSet(false, true)) return
        cancelTimer()
        callback?.accept(AdResult(slotInfo, status.toApiStatus()!!, statusMsg))
    }

    override fun onTimeout() {
        onStatusChanged(AdStatus.ERROR)
    }
}
