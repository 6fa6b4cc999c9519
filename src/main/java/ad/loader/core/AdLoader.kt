/*
 * Forwards ad requests, ad loads, readiness checks and sound settings to an AdLoaderDelegate kept
 * in the inherited ValueHolder `value`. Each call reads that delegate first. When it is absent,
 * requestAd and loadAd send an ERROR AdResult to the callback and return null or false. isReady
 * and setSoundEnabled log a message and return false instead. The splash, banner, interstitial and
 * sized loaders build an AdSlotInfo and a host, then all go through requestAd. That means they
 * share its logging and missing-delegate handling.
 */
package ad.loader.core

import android.app.Activity
import android.view.ViewGroup
import app.home.menu.config.Callback2
import app.monitor.manager.ValueHolder
import app.ui.container.ActivityHost
import app.ui.container.ViewGroupHost
import ad.loader.core.entity.AdResult
import ad.slot.info.AdSlotInfo
import ad.loader.core.session.AdHost
import ad.loader.core.session.AdSession2
import ad.loader.core.render.ViewFactory
import codec.strings.StringDecoder as TextCipher
import androidx.lifecycle.LifecycleOwner
import codec.strings.StringDecoder as StringCodec
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kit.core.util.CoroutineLaunchers.CoroutineHelpers as Lazies
import logging.impl.log

/**
 * The class implements AdLoaderDelegate while also holding one, so callers can use it anywhere the
 * interface is expected. The private constructor leaves the companion's `instance` as the only way
 * to obtain it.
 */
class AdLoader private constructor() : ValueHolder<AdLoaderDelegate>(),
    AdLoaderDelegate {

    companion object {
        /** 全局单例*/
        val instance: AdLoader by Lazies.createLazy {
            AdLoader()
        }

        @JvmStatic
        @JvmName("obtain")
        fun getInstance(): AdLoader = instance

        fun instance(): AdLoader = instance

        fun get(): AdLoader = instance

        init {
            StringCodec.decode(byteArrayOf(), 112)
        }
    }

    override fun requestAd(
        slot: AdSlotInfo,
        host: AdHost,
        callback: Callback2<AdResult<AdSlotInfo>>
    ): AdSession2? {
        ConfigKeyProvider.log(
            StringCodec.decode(byteArrayOf(), 105),
            TextCipher.decode(byteArrayOf(), 62) + slot
        )

        // The held value is read once into a local, so the null check and the forwarded call use
        // the same delegate.
        val delegate = value
        if (delegate == null) {
            callback.accept(
                AdResult(
                    slot,
                    AdStatus.ERROR,
                    StringCodec.decode(byteArrayOf(), 89)
                )
            )
            return null
        }

        // The callback reaches the delegate wrapped in ResultCallback, whereas loadAd passes the
        // caller's callback through unwrapped.
        return delegate.requestAd(slot, host, ResultCallback(callback))
    }

    override fun loadAd(
        adId: String, callback: Callback2<AdResult<AdSlotInfo>>
    ): Boolean {
        ConfigKeyProvider.log(
            StringCodec.decode(byteArrayOf(), 152),
            StringCodec.decode(byteArrayOf(), 197) + adId
        )

        val delegate =  value
        // With no slot object given, the error result is reported against a new AdSlotInfo built
        // from adId.
        if (delegate == null) {
            callback.accept(
                AdResult(AdSlotInfo(adId), AdStatus.ERROR, StringCodec.decode(byteArrayOf(), 133))
            )
            return false
        }

        return delegate.loadAd(adId, callback)
    }

    override fun isReady(adId: String): Boolean {
        val delegate = value
        // Unlike requestAd and loadAd, this path has no callback, so the missing delegate is only
        // logged.
        if (delegate == null) {
            ConfigKeyProvider.log(
                StringCodec.decode(byteArrayOf(), 139),
                TextCipher.decode(byteArrayOf(), 146)
            )
            return false
        }

        return delegate.isReady(adId)
    }

    /**检查准备*/
    fun checkReady(adId: String) = loadAd(adId, AdCardsBinding.pendingCallback)


    /** 在 Activity 中加载广告 */
    fun loadSplashAd(
        slotId: String,
        activity: Activity,
        options: LifecycleOwner,
        callback: Callback2<AdResult<AdSlotInfo>>
    ) = requestAd(
        AdSlotInfo(slotId,options),
        ActivityHost(activity),
        callback
    )

    /**
     * 加载Banner广告
     * @param slotId 广告位ID
     * @param container Banner广告容器
     * @param options 广告配置
     * @param callback 加载结果回调
     */
    fun loadBannerAd(
        slotId: String,
        container: ViewGroup,
        options: LifecycleOwner,
        callback: Callback2<AdResult<AdSlotInfo>>
    ) = requestAd(
        AdSlotInfo(slotId,options),
        ViewGroupHost(container),
        callback
    )

    /**
     * 加载插页广告
     * @param adId 广告位ID
     * @param host 广告容器
     * @param options 广告配置
     * @param configure 请求前对广告位信息的额外配置
     * @param callback 加载结果回调
     */
    fun loadInterstitialAd(
        adId: String,
        host: AdHost,
        options: LifecycleOwner,
        configure: Callback2<AdSlotInfo>,
        callback: Callback2<AdResult<AdSlotInfo>>
    ) = requestAd(
        AdSlotInfo(
            adId= adId,
            config=options
        ).also { configure.accept(it) },
        host,
        callback
    )

    /**
     * 按指定参数加载广告
     * @param adId 广告位ID
     * @param host 广告容器
     * @param options 广告配置
     * @param adViewFactory 广告视图工厂
     * @param callback 加载结果回调
     */
    fun loadAdWithSize(
        adId: String,
        host: AdHost,
        options: LifecycleOwner? = null,
        adViewFactory: ViewFactory? = null,
        slotIndex:Int=320,
        retryCount:Int=0,
        callback: Callback2<AdResult<AdSlotInfo>>
    ) = requestAd(
        AdSlotInfo(
            adId= adId,
            config=options,
            viewFactory=adViewFactory,
        ).also {
            // These are assigned after construction and before requestAd. For example, a call with
            // no extra arguments sends slotIndex 320 and retryCount 0.
            it.slotIndex=slotIndex
             it.retryCount=retryCount
        },
         host,
        callback
    )

    override  fun setSoundEnabled(enabled: Boolean): Boolean {
        // The elvis branch runs only when no delegate is held. A delegate that returns false is
        // returned as is, without logging.
        return value?.setSoundEnabled(enabled) ?: let {
            ConfigKeyProvider.log(
                TextCipher.decode(byteArrayOf(), 244),
                TextCipher.decode(byteArrayOf(), 49)
            )
            false
        }
    }

}
