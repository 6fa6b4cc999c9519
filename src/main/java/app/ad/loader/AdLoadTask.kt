/*
 * A queued ad request for one slot and one parameter. load starts the timer, reports LOAD_START,
 * adds the task to the shared AdRequestManager queue and drains that queue. reportStatus turns
 * load outcomes into LOAD_SUCCESS or ERROR for the callback, using either the bound entry or one
 * selected from the AdCache. release removes the task from the queues it may be in.
 */
package app.ad.loader

import ad.load.state.AdCache as AdSessionManager
import ad.loader.core.ConfigKeyProvider
import ad.loader.session.AdRequestManager
import ad.slot.info.AdParam
import ad.slot.info.AdSlotInfo
import app.ad.nativeview.AdCacheEntry
import codec.strings.TextBuilder
import codec.strings.StringDecoder
import app.home.menu.config.BiCallback
import codec.strings.StringDecoder as TextDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import logging.impl.log

class AdLoadTask(private val placement: AdSlotInfo, private val adParam: AdParam, private val callback: BiCallback<AdStatus, String>) : AbstractAdRequest(placement,adParam) {
    override val logTag = TextBuilder.build(StringBuilder().append(StringDecoder.decode(byteArrayOf(), 124)), adParam.name, ']')
    override fun load() {
        // 初始化计时
        startTimer(placement.startTime)

        // 加入队列并触发调度
        val manager = AdRequestManager.instance
        onStatusChanged(AdStatus.LOAD_START)
        // The task is added before drainQueue, so the drain can see it.
        manager.requestQueue.queue.add(this)
        manager.drainQueue()
    }

    override fun reportStatus(status: AdStatus, statusMsg: String) {
        ConfigKeyProvider.instance.log(logTag, TextBuilder.buildDecoded(byteArrayOf(), 45, StringBuilder().append(TextDecoder.decode(byteArrayOf(), 59)).append(status), statusMsg))
        // Only load success and load failure are remapped here. Every other status goes straight
        // to the callback.
        if (status == AdStatus.LOAD_SUCCESS || status == AdStatus.LOAD_FAILED) {
            var result = false
            var reason = ""

            // An entry that is already bound counts as success even when the status is
            // LOAD_FAILED. Otherwise an entry selected for adParam is bound and locked, and with
            // neither, result stays false.
            cacheEntry?.let {
                result = true
            } ?: AdSessionManager.getInstance().selectEntry(adParam)?.let {
                super.bindItem(it)
                it.adParam.setLockStatus(1)
                result = true
            } ?: run {
                // The reason is set only on failure, so a LOAD_SUCCESS with no entry reaches the
                // callback as ERROR with an empty reason.
                if (status == AdStatus.LOAD_FAILED) {
                    reason = TextBuilder.appendDecoded(byteArrayOf(), 17, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 167)).append(adParam.name))
                }
            }

            ConfigKeyProvider.instance.log(logTag, TextBuilder.buildDecoded(byteArrayOf(), 232, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 184)).append(result), reason))
            if (result) {
                callback.call(AdStatus.LOAD_SUCCESS, reason)
            } else {
                callback.call(AdStatus.ERROR, reason)
            }
            return
        }

        callback.call(status, statusMsg)
    }

    fun getAdParam(): AdParam {
        return adParam
    }

    override val priority: Int
        get() {
            // The priority is taken from the placement's retryCount.
            return placement.retryCount
        }

    fun getPlacement(): AdSlotInfo {
        return placement
    }

    override fun bindItem(adMaterial: AdCacheEntry) {
        super.bindItem(adMaterial)
        // This applies the same lock status 1 that reportStatus applies to a selected entry.
        adMaterial.adParam.setLockStatus(1)
    }

    override val timeout: Int
        get() {
            // The timeout is taken from the placement's slotIndex.
            return placement.slotIndex
        }

    override fun release() {
        super.release()
        // 清除可能关联的计时器
        cancelTimer()
        // 从全局队列移除
        val manager = AdRequestManager.instance
        manager.requestQueue.queue.remove(this)
        // 从类型队列移除
        manager.queueFor(this)?.let {
            it.pending.queue.remove(this)
        }
    }
}
