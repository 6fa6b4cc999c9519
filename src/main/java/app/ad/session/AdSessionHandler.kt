/*
 * Resolves an ad id against the pending configuration from ResourceConfig, then either queues a
 * loader, checks the cache, or starts a display session for it. Each of the three ad entry points
 * first calls peekPending and then findParam(adId, 0), in that order, since the parameter comes
 * from the configuration. If either step yields null, the method logs a warning through LogHelper
 * and returns false or null. loadAd and requestAd also send an ERROR AdResult through the callback
 * first. The resolved parameter is then passed to AdLoader, AdCache or AdSession.
 */
package app.ad.session

import logging.impl.w
import ad.loader.core.AdLoaderDelegate
import ad.loader.core.ConfigKeyProvider as LogHelper
import ad.loader.core.BaseDialogFragment as ResourceConfig
import ad.loader.core.entity.AdResult
import ad.slot.info.AdSlotInfo
import ad.loader.core.session.AdHost
import ad.loader.core.session.AdSession2
import app.home.menu.config.Callback2
import ad.loader.session.AdRequestManager
import app.ad.impl.session.load.task.AdLoader
import ad.load.state.AdCache
import app.base.common.env.config.BuildConfig
import codec.strings.TextBuilder as StringBuilderDecoder
import codec.strings.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AdSession
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.ADNative
import codec.strings.StringDecoder as TextDecoder

class AdSessionHandler : AdLoaderDelegate {

    /**
     * True only means the loader was queued. Both false cases have already sent an ERROR result
     * through the callback, so the callback sees exactly one outcome from this method.
     */
    override fun loadAd(adId: String, callback: Callback2<AdResult<AdSlotInfo>>): Boolean {
        val adSlotInfo = AdSlotInfo(adId)
        val config = ResourceConfig.getInstance().peekPending()
        if (config == null) {
            LogHelper.w(
                TextDecoder.decode(byteArrayOf(), 66), TextDecoder.decode(byteArrayOf(), 50)
            )
            callback.accept(
                AdResult(
                    adSlotInfo, AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 95)
                )
            )
            return false
        }
        val param = config.findParam(adId, 0)
        if (param == null) {
            // The log text and the callback message are built in two separate builders, and each
            // one includes the adId that was not found.
            val builder = StringBuilder()
            StringBuilderDecoder.appendDecodedAndValue(byteArrayOf(), 112, builder, adId)
            LogHelper.w(
                StringDecoder.decode(byteArrayOf(), 37),
                StringBuilderDecoder.appendDecodedAndBuild(byteArrayOf(), 45, builder)
            )
            val messageBuilder = StringBuilder()
            StringBuilderDecoder.appendDecodedWithValue(byteArrayOf(), 247, messageBuilder, adId)
            callback.accept(
                AdResult(
                    adSlotInfo,
                    AdStatus.ERROR,
                    StringBuilderDecoder.appendDecodedAndBuild(byteArrayOf(), 174, messageBuilder)
                )
            )
            return false
        }
        // The loader gets the caller's callback. Its 60000 timer is started before the loader is
        // handed to AdRequestManager.
        val session = AdLoader(adSlotInfo, param, callback)
        session.startTimer(60000)
        AdRequestManager.instance.enqueue(session)
        return true
    }

    /**
     * Unlike loadAd, this method has no callback. A missing configuration, an unknown adId and a
     * cache miss all come back as the same false.
     */
    override fun isReady(adId: String): Boolean {
        val config = ResourceConfig.getInstance().peekPending()
        if (config == null) {
            LogHelper.w(
                StringDecoder.decode(byteArrayOf(), 85), TextDecoder.decode(byteArrayOf(), 80)
            )
            return false
        }

        val param = config.findParam(adId, 0)
        if (param == null) {
            LogHelper.w(
                StringDecoder.decode(byteArrayOf(), 122), StringDecoder.decode(byteArrayOf(), 5)
            )
            return false
        }

        // Readiness is decided by AdCache from the resolved parameter, not from the raw adId.
        return AdCache.getInstance().hasAvailableAd(param)
    }

    override fun requestAd(
        slotInfo: AdSlotInfo,
        host: AdHost,
        callback: Callback2<AdResult<AdSlotInfo>>
    ): AdSession2? {
        val config = ResourceConfig.getInstance().peekPending()
        if (config == null) {
            LogHelper.w(
                StringDecoder.decode(byteArrayOf(), 10), TextDecoder.decode(byteArrayOf(), 160)
            )
            callback.accept(
                AdResult(slotInfo, AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 48))
            )
            return null
        }

        val param = config.findParam(slotInfo.adId, 0)
        if (param == null) {
            LogHelper.w(
                StringDecoder.decode(byteArrayOf(), 44),
                StringBuilderDecoder.appendDecodedAndBuild(
                    byteArrayOf(), 166,
                    StringBuilder().append(StringDecoder.decode(byteArrayOf(), 125)).append(slotInfo.adId)
                )
            )
            callback.accept(
                AdResult(
                    slotInfo,
                    AdStatus.ERROR,
                    StringBuilderDecoder.appendDecodedAndBuild(
                        byteArrayOf(), 7,
                        StringBuilder().append(TextDecoder.decode(byteArrayOf(), 41)).append(slotInfo.adId)
                    )
                )
            )
            return null
        }

        // This fills in a start time only when none is set. For example, with startTime 0 and no
        // sizeMap entry for param.type, startTime becomes 5000. A positive value set by the caller
        // is kept as it is.
        if (slotInfo.startTime <= 0) {
            val timeout =
                ResourceConfig.getInstance().sizeMap[param.type]
            val i = timeout ?: 5000L
            slotInfo.startTime = i
        }

        // The session is dispatched to the host with the slot's own viewFactory and then returned
        // to the caller. A null return happens only on the two configuration failures above.
        val session = AdSession(
            slotInfo, param, callback
        )
        session.dispatch(host, slotInfo.viewFactory)
        return session
    }

    /**
     * In a DEBUG build this passes 1 or 0 to both ADNative.setDebug and Utils.setDB and returns
     * true. In any other build it changes nothing and returns false.
     */
    override fun setSoundEnabled(enabled: Boolean): Boolean {
        if (BuildConfig.DEBUG) {
            ADNative.setDebug(if (enabled) 1 else 0)
            Utils.setDB(if (enabled) 1 else 0)
            return true
        }
        return false
    }

    companion object {
        // Runs the string decoder once when the class is loaded.
        init {
            StringDecoder.decode(byteArrayOf(), 142)
        }
    }

}
