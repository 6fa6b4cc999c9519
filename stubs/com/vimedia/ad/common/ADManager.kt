// Stands in for the vimedia ad SDK's manager (com.vimedia.ad.common.ADManager): a network with no ad to give, so no
// position is ever ready and no ready item is handed out.
package com.vimedia.ad.common

import app.sdk.ad.common.AdLoadError

class ADManager private constructor() {

    fun isAdReady(positionName: String): Boolean = false

    fun getReadyAd(positionName: String): ADParam? = null

    // Hands an item back to the SDK's pool; the stand-in keeps no pool.
    fun activityAD(param: ADParam) {}

    // Item status callbacks, kept; with no fill they are never called.
    private var paramCallback: oooO0oO? = null

    fun setADParamCallback(callback: oooO0oO) {
        paramCallback = callback
    }

    // The SDK's item status callback, under the names the program's implementation overrides.
    interface oooO0oO {
        fun oooO0oO(param: ADParam?)
        fun o00o0ooo(param: ADParam?)
        fun oOOOo0O(param: ADParam?, status: Int)
        fun o00o0O0(param: ADParam?, result: ADDefine.ADResult?, error: AdLoadError?)
    }

    companion object {
        private val instance = ADManager()

        @JvmStatic
        fun getInstance(): ADManager = instance
    }
}
