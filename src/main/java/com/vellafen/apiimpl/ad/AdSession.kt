package com.vellafen.apiimpl.ad

import ad.loader.core.entity.AdResult
import ad.loader.core.render.ViewFactory
import ad.loader.core.session.AdHost
import ad.loader.core.session.AdSession2
import ad.loader.session.AdRequestManager
import ad.slot.info.AdParam
import ad.slot.info.AdSlotInfo
import app.ad.impl.session.load.task.AdLoader
import app.home.menu.config.Callback2
import java.util.concurrent.atomic.AtomicBoolean

/** An ad asked for in a host (an activity or a container): its request goes through the loader queue. */
class AdSession(
    val slotInfo: AdSlotInfo,
    val param: AdParam,
    val callback: Callback2<AdResult<AdSlotInfo>>
) : AdSession2 {

    private val closed = AtomicBoolean(false)
    private var host: AdHost? = null
    private var request: AdLoader? = null

    override fun dispatch(host: AdHost, filter: ViewFactory?): Boolean {
        if (closed.get()) return false
        this.host = host
        host.register(this)
        request = AdLoader(slotInfo, param, callback).also {
            it.startTimer(slotInfo.startTime)
            AdRequestManager.instance.enqueue(it)
        }
        return true
    }

    // A status the SDK-side request reports: the asker hears those its screens know.
    fun onAdStatus(status: com.vellafen.apiimpl.ad.entity.AdStatus, message: String) {
        status.toApiStatus()?.let { callback.accept(AdResult(slotInfo, it, message)) }
    }

    override fun close() {
        if (!closed.compareAndSet(false, true)) return
        request?.cancelTimer()
        host?.release()
    }
}
