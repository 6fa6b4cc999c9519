package app.bridge.ad.event.handler

import app.sdk.ad.common.AdLoadError
import com.vimedia.ad.common.ADParam

/** What the ad SDK tells the one who asked it to load an ad: the ad it filled, a failure, the end of the load. */
interface AdEventHandler {
    fun logShow(adBase: ADParam?, err: AdLoadError?)

    fun onLoadComplete()

    fun onShow(adBase: ADParam?)
}
