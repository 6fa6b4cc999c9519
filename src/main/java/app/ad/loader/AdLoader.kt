/*
 * Contract for a loadable ad request: its parameter, priority and timeout, plus loading, entry
 * binding and status reporting.
 */
package app.ad.loader

import ad.slot.info.AdParam
import app.ad.nativeview.AdCacheEntry
import com.vellafen.apiimpl.ad.entity.AdStatus

interface AdLoader {
    val adUnit: AdParam

    val priority: Int

    val timeout: Int

    fun load()

    fun bindItem(adMaterial: AdCacheEntry)

    fun onStatusChanged(status: AdStatus, statusMsg: String = "")
}
