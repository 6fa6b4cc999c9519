package app.sdk.ad.manager

import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam

/** The ads the ad SDK itself holds ready, by position name. */
class AdCacheManager private constructor() {

    fun isAdReady(positionName: String): Boolean = ADManager.getInstance().isAdReady(positionName)

    fun getReadyAd(positionName: String): ADParam? = ADManager.getInstance().getReadyAd(positionName)

    companion object {
        private val shared by lazy { AdCacheManager() }

        @JvmStatic
        fun getInstance(): AdCacheManager = shared
    }
}
