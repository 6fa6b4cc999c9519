// Stands in for the ByteDance content SDK's news widget options and news listener (com.bytedance.sdk.dp).
package com.bytedance.sdk.dp

/**
 * Each setter only stores its value and returns this instance; obtain gives a fresh one.
 */
class DPWidgetNewsParams private constructor() {
    var showOnLock = false
        private set
    var newsListener: IDPNewsListener? = null
        private set

    fun allowDetailShowLock(allow: Boolean): DPWidgetNewsParams = apply { showOnLock = allow }

    fun listener(listener: IDPNewsListener): DPWidgetNewsParams = apply { newsListener = listener }

    companion object {
        @JvmStatic
        fun obtain(): DPWidgetNewsParams = DPWidgetNewsParams()
    }
}

abstract class IDPNewsListener {
    open fun onDPNewsDetailEnter(data: Map<String, Any>?) {}

    open fun onDPNewsDetailExit(data: Map<String, Any>?) {}

    open fun onDPNewsItemClick(data: Map<String, Any>?) {}

    open fun onDPRefreshFinish() {}

    open fun onDPVideoPlay(data: Map<String, Any>?) {}
}
