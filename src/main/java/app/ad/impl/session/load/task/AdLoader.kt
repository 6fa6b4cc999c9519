/*
 * Loads one ad slot. load starts a 60_000 timer in the base class and queues the request with
 * AdRequestManager; statuses then come back through reportStatus, which turns each into an
 * AdResult for the optional callback. The load-end status may first fall back to AdCache, and it
 * always logs whether anything loaded.
 */
package app.ad.impl.session.load.task

import app.ad.loader.AbstractAdRequest
import ad.loader.session.AdRequestManager
import ad.load.state.AdCache
import sdk.logging.ErrorLogger as Logger
import ad.loader.core.entity.AdResult
import ad.slot.info.AdParam
import ad.slot.info.AdSlotInfo
import sdk.logging.ErrorLogger.printLog
import app.home.menu.config.Callback2
import codec.strings.TextBuilder as ConcatHelper
import codec.strings.StringDecoder as ByteDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus

class AdLoader(
    private val slot: AdSlotInfo,
    private val config: AdParam,
    private val callback: Callback2<AdResult<AdSlotInfo>>?
) : AbstractAdRequest(slot, config) {

    /**
     * Log tag: a decoded prefix, then the config name, then ']'.
     */
    private val tag = ConcatHelper.appendWithSuffix(
        StringBuilder().append(ByteDecoder.decode(byteArrayOf(), 180)), config.name, ']'
    )

    fun getAdParam() = config
    override val priority get() = slot.retryCount
    fun getSlotInfo() = slot
    override val timeout get() = slot.slotIndex

    override fun load() {
        // The timer starts before the request is queued, so time spent waiting in the manager's
        // queue counts against it.
        startTimer(60_000)
        AdRequestManager.instance.enqueue(this)
    }

    override fun reportStatus(result: AdStatus, msg: String) {
        // Ordinal 4 ends loading; ordinals 8..11 release the request before notifying
        when (result.ordinal) {
            4 -> {
                var loaded = true
                var finalMsg = ""
                // Without a bound listener, fall back to a cached entry for this config
                if (cacheEntry == null) {
                    val cached = AdCache.getInstance().selectEntry(config)
                    // No listener and no cached entry: the result message names the config and the
                    // load is logged as failed.
                    if (cached == null) {
                        finalMsg = ConcatHelper.appendWithSuffix(
                            StringBuilder().append(ByteDecoder.decode(byteArrayOf(), 129)), config.name, ']'
                        )
                        loaded = false
                    } else {
                        // A cached entry is bound in place of a listener, and the message stays
                        // empty.
                        bindItem(cached)
                        finalMsg = ""
                    }
                }
                Logger.printLog(
                    tag,
                    ConcatHelper.appendDecoded(
                        byteArrayOf(),
                        195,
                        StringBuilder().append(ByteDecoder.decode(byteArrayOf(), 98)).append(loaded),
                        finalMsg
                    )
                )
                // The callback gets LOAD_END whether or not anything loaded; only the log and the
                // message differ. If LOAD_END has no API status, no callback runs, but release
                // still does.
                AdStatus.LOAD_END.toApiStatus()?.let { callback?.accept(AdResult(slot, it, finalMsg)) }
                super.release()
            }
            8, 9, 10, 11 -> {
                super.release()
                // The request is already released here; if the status has no API mapping, the
                // method returns without notifying.
                callback?.accept(AdResult(slot, result.toApiStatus() ?: return, msg))
            }
            else -> {
                // This branch never releases. A status with no API mapping is dropped silently.
                callback?.accept(AdResult(slot, result.toApiStatus() ?: return, msg))
            }
        }
    }

    override fun release() {
        super.release()
    }
}
