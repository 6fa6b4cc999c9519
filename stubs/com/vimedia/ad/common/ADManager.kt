// Stands in for the vimedia ad SDK's manager (com.vimedia.ad.common.ADManager): a network with no ad to give, so no
// position is ever ready and no ready item is handed out.
package com.vimedia.ad.common

class ADManager private constructor() {

    fun isAdReady(positionName: String): Boolean = false

    fun getReadyAd(positionName: String): ADParam? = null

    companion object {
        private val instance = ADManager()

        @JvmStatic
        fun getInstance(): ADManager = instance
    }
}
