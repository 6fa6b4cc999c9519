package app.sdk.ad.manager

import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData
import app.sdk.ad.common.AdLoadError

/** The ads the ad SDK itself holds ready, by position name. */
class AdCacheManager private constructor() {

    fun isAdReady(positionName: String): Boolean = ADManager.getInstance().isAdReady(positionName)

    fun getReadyAd(positionName: String): ADParam? = ADManager.getInstance().getReadyAd(positionName)

    fun activityAD(param: ADParam) = ADManager.getInstance().activityAD(param)

    fun getNativeData(param: ADParam): NativeData? = param.nativeData

    /** What the SDK tells a listener about one ad: shown or not, clicked, rewarded, closed, timed out. */
    interface AdListener {
        fun onReward(param: ADParam?)
        fun onClose(param: ADParam?)
        fun onShowSuccess(param: ADParam?)
        fun onShowFailed(param: ADParam?, error: AdLoadError?)
        fun onTimeout()
        fun onClick(param: ADParam?)
    }

    companion object {
        private val shared by lazy { AdCacheManager() }

        @JvmStatic
        fun getInstance(): AdCacheManager = shared
    }
}
