package com.vellafen.apiimpl.ad.entity

import com.vellafen.api.biz.ad.entity.ad.AdStatus as ApiAdStatus

/**
 * A status of an ad request as the ad SDK reports it. The first commit branches on [ordinal]; the order is the one
 * its three switches agree on: the SDK item's state (3 load success, 5 opened, 8 closed), the request's end
 * (4 ends loading, 8..11 release it) and the listener's once-only dispatch (1, 2, 4, 7, 8, 11 once; 3/9 one load
 * result, 5/10 one show result; 6, a click, every time).
 */
enum class AdStatus {
    NORMAL,
    LOAD_START,
    LOADING,
    LOAD_SUCCESS,
    LOAD_END,
    SHOW_SUCCESS,
    CLICK,
    REWARD,
    CLOSE,
    LOAD_FAILED,
    SHOW_FAILED,
    ERROR;

    /** The status the screens see, or null for the steps of loading that they are not told about. */
    fun toApiStatus(): ApiAdStatus? = when (this) {
        LOAD_SUCCESS -> ApiAdStatus.LOADED
        SHOW_SUCCESS -> ApiAdStatus.DISPLAY
        CLICK -> ApiAdStatus.CLICK
        CLOSE -> ApiAdStatus.CLOSE
        REWARD -> ApiAdStatus.REWARD
        LOAD_FAILED, SHOW_FAILED, ERROR -> ApiAdStatus.ERROR
        NORMAL, LOAD_START, LOADING, LOAD_END -> null
    }
}
