package app.ad.loader

import ad.config.helper.AdHelper
import ad.listener.AdListenerImpl
import ad.loader.core.ConfigKeyProvider
import ad.slot.info.AdParam
import ad.slot.info.AdSlotInfo
import app.ad.nativeview.AdCacheEntry
import com.vellafen.apiimpl.ad.entity.AdStatus
import logging.impl.LogHelper

/**
 * Base class for ad requests built from an [AdSlotInfo] and an [AdParam].
 *
 * It holds the [AdCacheEntry] bound to the request, copies the bound ad's
 * source and eCPM into the [AdSlotInfo], hands the slot's extras to the
 * bound ad, and reports status changes and timeouts through [dispatchStatus].
 * The [AdParam] is exposed to callers through the [AdLoader] interface.
 */
abstract class AbstractAdRequest(
    open val adParams: AdSlotInfo,
    open val group: AdParam,
) : AdListenerImpl(group.name), AdLoader {

    protected var cacheEntry: AdCacheEntry? = null

    override val adUnit: AdParam
        get() = group

    override fun onStatusChanged(status: AdStatus, reason: String) {
        dispatchStatus(status, reason)
    }

    override fun onTimeout() {
        super.onTimeout()
        val reason = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 185)
        LogHelper.log(
            ConfigKeyProvider,
            logTag,
            o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.ooO0oOO0(
                byteArrayOf(),
                163,
                StringBuilder()
                    .append(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 100))
                    .append(getElapsedTime()),
            ),
        )
        dispatchStatus(
            AdStatus.ERROR,
            reason,
        )
    }

    override fun bindItem(cached: AdCacheEntry) {
        LogHelper.log(
            ConfigKeyProvider,
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 60),
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 17) + cached?.adId,
        )
        cacheEntry = cached
        if (cached == null) return

        cancelTimer()
        update(cached)
    }

    private fun update(cached: AdCacheEntry) {
        with(AdHelper) {
            val candidate = cached.adParam
            val slot = adParams
            if (candidate != null) {
                slot.source = toAdSource(candidate)
                slot.flags = candidate.getEcpm()

                val extras: Map<String, String>? = slot.extras
                extras?.forEach { (k, o) ->
                    candidate.setExtraInfo(k, o)
                }
            }
        }
    }

    open fun release() {
        cancelTimer()
        cacheEntry?.release()
    }

    companion object {
        init {
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 54)
        }
    }
}
