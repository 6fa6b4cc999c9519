// Stands in for the Baidu content-feed SDK's request options (com.baidu.mobads.sdk.api.CPUAdRequest): the
// stand-in feed has nothing to give, so the options are taken and not kept.
package com.baidu.mobads.sdk.api

class CPUAdRequest private constructor() {

    class Builder {
        fun setLpFontSize(size: CpuLpFontSize): Builder = this

        fun setDownloadAppConfirmPolicy(policy: Int): Builder = this

        fun build(): CPUAdRequest = CPUAdRequest()
    }
}
