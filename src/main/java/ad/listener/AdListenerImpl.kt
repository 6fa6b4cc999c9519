/*
 * Turns AdCacheManager.AdListener callbacks into AdStatus values. Each callback first logs under
 * logTag with the milliseconds elapsed since construction, then calls the base dispatchStatus, so
 * delivery always happens on the main thread. Both show-failure paths are dropped when the shown
 * flag is already true, and closeAd lets callers raise CLOSE themselves with a message.
 */
package ad.listener

import logging.impl.log
import ad.loader.core.ConfigKeyProvider as LogHelper
import app.sdk.ad.manager.AdCacheManager
import app.sdk.ad.common.AdLoadError
import codec.strings.StringDecoder
import codec.strings.StringDecoder as ByteDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import codec.strings.StringDecoder as TextDecoder

/**
 * 广告回调监听，将各回调转换为 [AdStatus] 并分发
 */
open class AdListenerImpl(placement: String) : AdListenerBase(), AdCacheManager.AdListener {
    /**
     * Built once at construction from a decoded prefix, the placement and a closing bracket; open
     * so subclasses may supply their own tag.
     */
    open val logTag = TextDecoder.decode(byteArrayOf(), 187) + placement + "]"


    override fun onReward(param: ADParam?) {
        val builder = StringBuilder().append(ByteDecoder.decode(byteArrayOf(), 131)).append(getElapsedTime())
        LogHelper.log(logTag, StringDecoder.appendDecoded(byteArrayOf(), 151, builder))
        dispatchStatus(AdStatus.REWARD)
    }

    override fun onClose(param: ADParam?) {
        val builder = StringBuilder().append(TextDecoder.decode(byteArrayOf(), 173)).append(getElapsedTime())
        LogHelper.log(logTag, StringDecoder.appendDecodedString(byteArrayOf(), 158, builder))
        dispatchStatus(AdStatus.CLOSE)
    }

    override fun onShowSuccess(param: ADParam?) {
        val builder = StringBuilder().append(TextDecoder.decode(byteArrayOf(), 153)).append(getElapsedTime())
        LogHelper.log(logTag, StringDecoder.appendDecodedString(byteArrayOf(), 52, builder))
        dispatchStatus(AdStatus.SHOW_SUCCESS)
    }

    /**
     * Not part of the listener interface: takes a non-null error, unlike onShowFailed, and is
     * called directly by other code.
     */
    fun onShowError(error: AdLoadError) {
        LogHelper.log(
            logTag,
            ByteDecoder.decode(byteArrayOf(), 117) + getElapsedTime() + ByteDecoder.decode(byteArrayOf(), 85) + error.describe()
        )
        // Once shown is true, a later failure is only logged, so listeners never get SHOW_FAILED
        // after the ad was shown.
        if (shown.get()) return
        dispatchStatus(AdStatus.SHOW_FAILED)
    }

    override fun onShowFailed(param: ADParam?, error: AdLoadError?) {
        // With a null error the safe call yields null, which string concatenation writes as the
        // text "null".
        LogHelper.log(
            logTag,
            ByteDecoder.decode(byteArrayOf(), 154) + getElapsedTime() + ByteDecoder.decode(byteArrayOf(), 174) + error?.describe()
        )
        if (shown.get()) return
        dispatchStatus(AdStatus.SHOW_FAILED)
    }

    override fun onTimeout() {
        val builder = StringBuilder().append(ByteDecoder.decode(byteArrayOf(), 217)).append(getElapsedTime())
        LogHelper.log(logTag, StringDecoder.appendDecoded(byteArrayOf(), 58, builder))
        // A timeout has no status of its own; it is reported as ERROR with a fixed decoded
        // message.
        dispatchStatus(AdStatus.ERROR, TextDecoder.decode(byteArrayOf(), 244))
    }

    override fun onClick(param: ADParam?) {
        val builder = StringBuilder().append(TextDecoder.decode(byteArrayOf(), 141)).append(getElapsedTime())
        LogHelper.log(logTag, StringDecoder.appendDecoded(byteArrayOf(), 86, builder))
        dispatchStatus(AdStatus.CLICK)
    }

    /**
     * 主动关闭广告，分发 [AdStatus.CLOSE]
     */
    @JvmOverloads fun closeAd(message: String = ByteDecoder.decode(byteArrayOf(), 84)) {
        // @JvmOverloads gives Java callers a no-argument overload that uses the default decoded
        // message.
        val builder = StringBuilder().append(ByteDecoder.decode(byteArrayOf(), 182)).append(getElapsedTime())
        LogHelper.log(logTag, StringDecoder.appendDecoded(byteArrayOf(), 242, builder))
        // Unlike onClose, which sends an empty message, this passes the caller's message along
        // with CLOSE.
        dispatchStatus(AdStatus.CLOSE, message)
    }
}
