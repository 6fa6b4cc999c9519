// Stands in for the Baidu content-feed SDK's loader (com.baidu.mobads.sdk.api.NativeCPUManager): a feed with
// nothing to give; every load is answered with an error (no fill), unless a test hands items in through [fill].
package com.baidu.mobads.sdk.api

import android.content.Context

class NativeCPUManager(context: Context, appsid: String, private val listener: CPUAdListener) {

    fun setRequestParameter(request: CPUAdRequest) {
    }

    fun setRequestTimeoutMillis(millis: Int) {
    }

    fun loadAd(pageIndex: Int, channelId: Int, isShowAd: Boolean) {
        if (fill.isEmpty()) {
            listener.onAdError("no fill", -1)
        } else {
            listener.onAdLoaded(fill)
        }
    }

    interface CPUAdListener {
        fun onAdLoaded(ads: List<IBasicCPUData>)

        fun onAdError(cause: String?, statusCode: Int)

        fun onVideoDownloadSuccess()

        fun onVideoDownloadFailed()

        fun onLpCustomEventCallBack(map: HashMap<String, Any>?)

        fun onDisLikeAdClick(reason: Int, desc: String?)

        fun onExitLp()
    }

    companion object {
        /** What the feed has to give: nothing, unless a test hands items in. */
        @JvmStatic
        var fill: List<IBasicCPUData> = emptyList()
    }
}
