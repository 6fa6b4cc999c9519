// Stands in for the ByteDance content SDK's start-up options (com.bytedance.sdk.dp.DPSdkConfig): the options
// the program sets, of which only the init listener is used.
package com.bytedance.sdk.dp

class DPSdkConfig private constructor(val initListener: InitListener?) {

    fun interface InitListener {
        fun onInitComplete(success: Boolean)
    }

    class Builder {
        private var listener: InitListener? = null

        fun debug(debug: Boolean): Builder = this

        fun needInitAppLog(need: Boolean): Builder = this

        fun initListener(listener: InitListener): Builder = apply { this.listener = listener }

        fun build(): DPSdkConfig = DPSdkConfig(listener)
    }
}
