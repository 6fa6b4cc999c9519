// Stands in for the vimedia ad SDK's ad item (com.vimedia.ad.common.ADParam). The SDK hands these out for ads it
// has filled; the stand-in network fills none, so only an item a test makes exists.
package com.vimedia.ad.common

import app.sdk.ad.common.AdLoadError
import com.vimedia.ad.nat.NativeData

class ADParam(
    @JvmField var positionName: String = "",
    @JvmField var platformName: String? = null,
    @JvmField var ecpm: Int = 0
) {
    @JvmField
    var lockStatus: Int = 0

    @JvmField
    var type: String = ""

    @JvmField
    var strategyName: String = ""

    @JvmField
    var id: Int = 0

    // Set when a load fails; the stand-in network never fails a load it was not asked for.
    @JvmField
    var loadError: AdLoadError? = null

    var status: Int = ADItemStaus_Loading
        private set

    fun setStatusLoadSuccess() {
        status = ADItemStaus_LoadSuccess
    }

    fun setStatusOpened() {
        status = ADItemStaus_Opened
    }

    fun setStatusClosed() {
        status = ADItemStaus_Closed
    }

    // Extra values the program hands the SDK with the item (reporting keys); kept, read by nobody here.
    val extraInfo = HashMap<String, String>()

    fun setExtraInfo(key: String, value: String) {
        extraInfo[key] = value
    }

    fun getEcpm(): Int = ecpm

    fun setLockStatus(status: Int) {
        lockStatus = status
    }

    fun setPositionName(name: String) {
        positionName = name
    }

    // The item's settings from the ad configuration (sizes of its template, by key).
    @JvmField
    val params = HashMap<String, String>()

    // The native material the network filled the item with; the stand-in network fills none.
    @JvmField
    var nativeData: NativeData? = null

    // Show reports to the SDK: the item counts as opened.
    fun onSelfShow() {
        setStatusOpened()
    }

    fun onADShow() {
        setStatusOpened()
    }

    // An item that has been shown and closed cannot be shown again.
    fun isDiscarded(): Boolean = status == ADItemStaus_Closed

    companion object {
        const val ADItemStaus_Loading = 0
        const val ADItemStaus_LoadSuccess = 1
        const val ADItemStaus_Opened = 2
        const val ADItemStaus_Closed = 3
        const val ADItemStaus_LoadFail = 4
        const val ADItemStaus_LoadUnknow = 5
        const val ADItemStaus_Opening = 6
        const val ADItemStaus_Closing = 7
    }
}
