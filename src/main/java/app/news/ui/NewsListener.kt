/*
 * Turns news feed SDK callbacks into log events. Each override first runs the base IDPNewsListener
 * handling and then sends one LogHelper.logEvent with two decoded strings. The data maps passed in
 * are never read, so every event of a given kind logs the same two values.
 */
package app.news.ui

import logging.impl.LogHelper
import app.base.logging.ext.logEvent
import com.bytedance.sdk.dp.IDPNewsListener
import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder

class NewsListener : IDPNewsListener() {
    override fun onDPNewsDetailEnter(data: Map<String, Any>?) {
        super.onDPNewsDetailEnter(data)
        // Logged after the base call, so the default detail-enter handling runs even if logging
        // fails.
        LogHelper.logEvent(
            StringDecoder.decode(
                byteArrayOf(),
                114
            ),
            TextDecoder.decode(
                byteArrayOf(),
                43
            )
        )
    }

    override fun onDPNewsDetailExit(data: Map<String, Any>?) {
        super.onDPNewsDetailExit(data)
        // Pairs with the enter event above, so enter and exit counts can be compared.
        LogHelper.logEvent(
            StringDecoder.decode(
                byteArrayOf(),
                35
            ),
            TextDecoder.decode(
                byteArrayOf(),
                154
            )
        )
    }

    override fun onDPNewsItemClick(data: Map<String, Any>?) {
        super.onDPNewsItemClick(data)
        // The clicked item's data is ignored, so clicks on different items look the same in the
        // log.
        LogHelper.logEvent(
            StringDecoder.decode(
                byteArrayOf(),
                58
            ),
            TextDecoder.decode(
                byteArrayOf(),
                244
            )
        )
    }

    override fun onDPRefreshFinish() {
        super.onDPRefreshFinish()
        // Takes no data, so every refresh completion logs the same fixed pair.
        LogHelper.logEvent(
            StringDecoder.decode(
                byteArrayOf(),
                188
            ),
            StringDecoder.decode(
                byteArrayOf(),
                179
            )
        )
    }

    override fun onDPVideoPlay(data: Map<String, Any>?) {
        super.onDPVideoPlay(data)
        // Each play callback logs once, including repeated plays.
        LogHelper.logEvent(
            TextDecoder.decode(
                byteArrayOf(),
                145
            ),
            TextDecoder.decode(
                byteArrayOf(),
                72
            )
        )
    }
}
