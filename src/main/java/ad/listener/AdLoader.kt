package ad.listener

import app.ad.base.sdk.log.emit
import app.ad.base.sdk.model.LogLevel
import ad.slot.info.AdParam
import app.ad.core.impl.loader.cache.AdCacheManager
import app.ad.nativeview.NativeAdWrapper
import app.ad.core.impl.status.AdStatusHelper
import app.bridge.ad.event.AdLoadError
import app.bridge.ad.event.handler.AdEventHandler
import app.util.strings.builder.StringBuilders
import codec.strings.StringDecoder as StringCodec
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import codec.strings.StringDecoder

/**
 * 广告加载监听
 *
 * @property adParam 广告参数
 */
open class AdLoader(
    @JvmField val adParam: AdParam,
    @JvmField val timeoutMillis: Long = 30_000L,
) : AdListenerBase(), AdEventHandler {

    /** 日志标签 */
    @JvmField
    val logTag: String = StringBuilders.appendEnd(
        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 224)),
        adParam.name,
        ']',
    )

    init {

        startTimer(timeoutMillis)
    }

    override fun logShow(adBase: ADParam?, err: AdLoadError?) {
        LogLevel.INFO.emit(
            logTag,
            buildString {
                append(StringCodec.decode(byteArrayOf(), 223))
                append(
                    if (adBase == null) {
                        StringCodec.decode(byteArrayOf(), 138)
                    } else {
                        StringDecoder.decode(byteArrayOf(), 207) + adBase.positionName +
                            StringCodec.decode(byteArrayOf(), 129) + adBase.type +
                            StringDecoder.decode(byteArrayOf(), 133) + adBase.strategyName +
                            StringCodec.decode(byteArrayOf(), 106) + adBase.platformName +
                            StringDecoder.decode(byteArrayOf(), 168) + adBase.id +
                            StringCodec.decode(byteArrayOf(), 37) + adBase.ecpm
                    },
                )
                append(StringCodec.decode(byteArrayOf(), 38))
                append(err?.errorCode())
            },
        )
    }

    /**
     * 开始加载
     */
    open fun startLoad() {
        LogLevel.INFO.emit(
            logTag,
            StringBuilders.appendDecoded(
                byteArrayOf(),
                69,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 249)).append(postTime()),
            ),
        )
        notifyStatus(AdStatus.LOADING)
    }

    override fun onLoadComplete() {
        LogLevel.INFO.emit(
            logTag,
            StringBuilders.appendDecoded(
                byteArrayOf(),
                247,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 165)).append(postTime()),
            ),
        )

        // 最终状态处理
        if (!isClosed.get()) {
            notifyStatus(status = AdStatus.LOAD_FAILED)
        }
        notifyStatus(AdStatus.LOAD_END)
        finishLoad()
    }

    open fun cacheResult(err: AdLoadError) {
        LogLevel.INFO.emit(
            logTag,
            StringCodec.decode(byteArrayOf(), 48) + err.errorCode(),
        )
    }

    override fun onShow(adBase: ADParam?) {
        LogLevel.INFO.emit(
            logTag,
            StringBuilders.appendDecoded(
                byteArrayOf(),
                217,
                StringBuilder().append(StringCodec.decode(byteArrayOf(), 66)).append(postTime()),
            ),
        )

        adBase?.let {
            // 判断广告是否可被展示，并更新其状态
            if (AdStatusHelper.canShow(adParam)) {
                AdStatusHelper.updateStatus(adBase, AdStatus.SHOW_SUCCESS)
                val wrapper = NativeAdWrapper(adParam, adBase)
                val cacheManager = AdCacheManager.getInstance()
                val key = adParam.placementId
                var list = cacheManager.entries[key]
                if (list == null) {
                    list = ArrayList()
                    cacheManager.entries[key] = list
                }
                list.add(wrapper)
            }
        }
        notifyStatus(AdStatus.LOAD_SUCCESS)
    }

    override fun onTimeout() {
        LogLevel.INFO.emit(
            logTag,
            StringDecoder.decode(byteArrayOf(), 10),
        )
        dispatchStatus(AdStatus.LOAD_FAILED, StringDecoder.decode(byteArrayOf(), 208))
        notifyStatus(AdStatus.LOAD_END)
    }
}
