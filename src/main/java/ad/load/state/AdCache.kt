/*
 * Keeps per-key lists of cached ad entries and picks which one to show for an ad slot. When
 * AdHelper.canShow allows it, unlocked entries in the in-memory map are used first, and the one
 * with the highest ecpm wins. Otherwise the ready ad from AdCacheManager is wrapped in a new
 * entry. hasAvailableAd also prunes discarded entries, so it changes the shared map.
 */
package ad.load.state

import ad.loader.core.ConfigKeyProvider
import ad.loader.core.BaseDialogFragment as ResourceConfig
import ad.slot.info.AdParam
import ad.slot.info.AdParamList
import logging.impl.log
import app.ad.nativeview.AdCacheEntry
import ad.config.helper.AdHelper
import app.sdk.ad.manager.AdCacheManager
import codec.strings.TextBuilder as StringAppender
import codec.strings.StringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import codec.strings.StringDecoder as TextCipher

class AdCache {
    companion object {
        @JvmField
        val instance: Lazy<AdCache> =kotlin.lazy {
            AdCache()
        }

        init {
            // Decoded once at class load; the result is not used.
            TextCipher.decode(byteArrayOf(), 192)
        }

        fun getInstance(): AdCache {
            return instance.value
        }
    }

    @JvmField
    val entriesByKey = mutableMapOf<String, MutableList<AdCacheEntry>>()

    fun getEntries(key: String): List<AdCacheEntry>? {
        // Returns null for an absent key, otherwise a filtered copy without entries whose
        // lockStatus is 1.
        return entriesByKey[key]?.filter { entry ->
            entry.adParam.lockStatus != 1
        }
    }

    fun hasAvailableAd(param: AdParam): Boolean {
        if (AdHelper.canShow(param)) {
            // If the manager already has a ready ad, pruning is skipped and the result is true.
            if (!isAdReady(param)) {
                val iterator = entriesByKey[param.value]?.iterator()
                while (iterator?.hasNext() == true) {
                    val entry = iterator.next()
                    // Discarded entries are logged with their ecpm, released, and removed through
                    // the iterator, which avoids a ConcurrentModificationException on the list.
                    if (entry.adParam.isDiscarded()) {
                        val tag = StringDecoder.decode(byteArrayOf(), 169)
                        val builder = StringBuilder()
                        StringAppender.appendDecoded(byteArrayOf(), 115, builder, param.value)
                        ConfigKeyProvider.log(tag, builder.append(TextCipher.decode(byteArrayOf(), 48)).append(entry.ecpm).toString())
                        entry.release()
                        iterator.remove()
                    }
                }
                // Locked entries don't count, so a key whose remaining entries all have lockStatus
                // 1 gives false.
                return !getEntries(param.value).isNullOrEmpty()
            }
            return true
        } else {
            return isAdReady(param)
        }
    }

    fun removeAd(key: String, entry: AdCacheEntry) {
        entriesByKey[key]?.remove(entry)
    }

    fun isAdReady(param: AdParam): Boolean {
        return AdCacheManager.getInstance().isAdReady(param.name)
    }

    fun selectEntry(param: AdParam): AdCacheEntry? {
        var entry: AdCacheEntry? = null
        val canShow = AdHelper.canShow(param)
        if (canShow) {
            // Example: unlocked entries with ecpm 3 and 7 yield the 7 one; on a tie, maxByOrNull
            // keeps the first one found.
            entry = getEntries(param.value)?.maxByOrNull { it.ecpm }
        }

        // Used only when no cached entry was chosen. The manager's ready ad is marked SHOW_SUCCESS
        // only if canShow held, then wrapped with the caller's param.
        return entry ?: AdCacheManager.getInstance().getReadyAd(param.name)?.let { adParam ->
            if (canShow) {
                AdHelper.updateParamStatus(adParam, AdStatus.SHOW_SUCCESS)
            }
            AdCacheEntry(param, adParam)
        }
    }

    fun collectEntries(slot: AdParamList, configType: Int): List<AdParam>? {
        // The config type selects which key list is read.
        val keys = when (configType) {
            1 -> ResourceConfig.getInstance().debugKeys
            2 -> ResourceConfig.getInstance().enableDebugKeys
            else -> ResourceConfig.getInstance().excludedPrefixes
        }

        // Null here differs from the empty list returned when keys exist but none resolves.
        if (keys.isEmpty()) {
            return null
        }

        val out = mutableListOf<AdParam>()
        keys.forEach { key ->
            val param = slot.findParam(key, configType)
            // Keys that findParam can't resolve are skipped, so the result keeps key order without
            // the misses.
            if (param != null) {
                out.add(param)
            }
        }
        return out
    }
}
