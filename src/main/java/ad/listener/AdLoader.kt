/*
 * Tracks one ad load for the given AdParam. A timer starts when the object is built. Each load
 * callback logs a line under logTag and pushes AdStatus values through dispatchStatus from
 * AdListenerBase. When AdStatusHelper allows showing, onShow marks the ADParam SHOW_SUCCESS and
 * appends a NativeAdWrapper to the shared AdCacheManager list for adParam.value. Both
 * onLoadComplete and onTimeout end with LOAD_END, so a terminal status is sent either way, but
 * only onLoadComplete cancels the timer.
 */
package ad.listener

import app.ad.base.sdk.log.emit
import app.ad.base.sdk.model.LogLevel
import ad.slot.info.AdParam
import ad.load.state.AdCache as AdCacheManager
import app.ad.nativeview.AdCacheEntry as NativeAdWrapper
import ad.config.helper.AdHelper as AdStatusHelper
import app.sdk.ad.common.AdLoadError
import app.bridge.ad.event.handler.AdEventHandler
import codec.strings.TextBuilder as StringBuilders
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
    val logTag: String = StringBuilders.appendWithSuffix(
        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 224)),
        adParam.name,
        ']',
    )

    /**
     * Starting the timer here means the timeout counts from construction rather than from
     * startLoad; with the default value that is 30_000 ms.
     */
    init {

        startTimer(timeoutMillis)
    }

    /**
     * Builds one log line from a prefix, then a fixed text when adBase is null or its position,
     * type, strategy, platform, id and ecpm joined by separators, then the error description.
     */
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
                // When err is null, StringBuilder.append receives a null String and writes the
                // text null, so the line never ends empty.
                append(err?.describe())
            },
        )
    }

    /**
     * 开始加载
     */
    open fun startLoad() {
        // The message ends with the value of getElapsedTime() at this call, so each stage's log
        // can be compared by time.
        LogLevel.INFO.emit(
            logTag,
            StringBuilders.appendDecoded(
                byteArrayOf(),
                69,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 249)).append(getElapsedTime()),
            ),
        )
        dispatchStatus(AdStatus.LOADING)
    }

    override fun onLoadComplete() {
        LogLevel.INFO.emit(
            logTag,
            StringBuilders.appendDecoded(
                byteArrayOf(),
                247,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 165)).append(getElapsedTime()),
            ),
        )

        // 最终状态处理
        if (!closed.get()) {
            // LOAD_FAILED is sent only while closed is false; if closed was already set, this step
            // is skipped and only LOAD_END follows.
            dispatchStatus(status = AdStatus.LOAD_FAILED)
        }
        // LOAD_END is sent unconditionally after any LOAD_FAILED, so listeners see the failure
        // before the end marker.
        dispatchStatus(AdStatus.LOAD_END)
        // The timer is cancelled only here; onTimeout dispatches its statuses without cancelling
        // it.
        cancelTimer()
    }

    /**
     * Only logs the error description; the function is open, so subclasses can replace this
     * behaviour.
     */
    open fun cacheResult(err: AdLoadError) {
        LogLevel.INFO.emit(
            logTag,
            StringCodec.decode(byteArrayOf(), 48) + err.describe(),
        )
    }

    override fun onShow(adBase: ADParam?) {
        LogLevel.INFO.emit(
            logTag,
            StringBuilders.appendDecoded(
                byteArrayOf(),
                217,
                StringBuilder().append(StringCodec.decode(byteArrayOf(), 66)).append(getElapsedTime()),
            ),
        )

        // With a null adBase nothing is cached, but LOAD_SUCCESS below is still dispatched.
        adBase?.let {
            // 判断广告是否可被展示，并更新其状态
            if (AdStatusHelper.canShow(adParam)) {
                AdStatusHelper.updateParamStatus(adBase, AdStatus.SHOW_SUCCESS)
                val wrapper = NativeAdWrapper(adParam, adBase)
                val cacheManager = AdCacheManager.getInstance()
                val key = adParam.value
                // Looks up the list for this key, creating and storing an empty ArrayList on first
                // use so later wrappers for the same key join the same list.
                var list = cacheManager.entriesByKey[key]
                if (list == null) {
                    list = ArrayList()
                    cacheManager.entriesByKey[key] = list
                }
                // Entries are appended without deduplication; two shows of the same ADParam add
                // two wrappers.
                list.add(wrapper)
            }
        }
        // Dispatched whether or not the ad was cached above.
        dispatchStatus(AdStatus.LOAD_SUCCESS)
    }

    override fun onTimeout() {
        LogLevel.INFO.emit(
            logTag,
            StringDecoder.decode(byteArrayOf(), 10),
        )
        // Reports failure with a message, then LOAD_END: the same closing pair as onLoadComplete,
        // but without cancelTimer.
        dispatchStatus(AdStatus.LOAD_FAILED, StringDecoder.decode(byteArrayOf(), 208))
        dispatchStatus(AdStatus.LOAD_END)
    }
}
