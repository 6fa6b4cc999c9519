package ad.loader.core

import app.home.menu.config.Callback2
import ad.loader.core.entity.AdResult
import ad.slot.info.AdSlotInfo
import ad.loader.core.session.AdHost
import ad.loader.core.session.AdSession2

interface AdLoaderDelegate {
    /**
     * 判断广告是否可用
     */
    fun isReady(adId: String): Boolean

    /**
     * 设置是否启用声音
     * @param enabled 是否启用
     */
    fun setSoundEnabled(enabled: Boolean): Boolean

    /**
     * 核心广告加载方法 - 支持不同类型的广告容器
     *
     * @param slot 广告配置参数
     * @param host 广告容器
     * @param callback 加载结果回调
     */
    fun requestAd(
        slot: AdSlotInfo, host: AdHost, callback: Callback2<AdResult<AdSlotInfo>>
    ): AdSession2?


    /**
     * 通过广告位ID加载广告
     * @param callback 加载结果回调
     */
    fun loadAd(
        adId: String, callback: Callback2<AdResult<AdSlotInfo>>
    ): Boolean

}
