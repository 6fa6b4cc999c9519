package com.vellafen.apiimpl.ad.entity

import com.vellafen.api.biz.ad.entity.ad.AdStatus as ApiAdStatus

/**
 * A status of an ad request as the ad SDK reports it. The listener that passes statuses on branches on
 * [ordinal]; the order follows it (1 loaded, 2 ready, 3 shown, 4 clicked, 5 closed, 6 failed, 7 rewarded,
 * 8 started, 11 error).
 */
enum class AdStatus {
    NORMAL,
    LOAD_SUCCESS,
    LOAD_END,
    SHOW_SUCCESS,
    CLICK,
    CLOSE,
    LOAD_FAILED,
    REWARD,
    LOAD_START,
    LOADING,
    SHOW_FAILED,
    ERROR;

    /** The status the screens see, or null for the steps of loading that they are not told about. */
    fun toApiStatus(): ApiAdStatus? = when (this) {
        LOAD_SUCCESS, LOAD_END -> ApiAdStatus.LOADED
        SHOW_SUCCESS -> ApiAdStatus.DISPLAY
        CLICK -> ApiAdStatus.CLICK
        CLOSE -> ApiAdStatus.CLOSE
        REWARD -> ApiAdStatus.REWARD
        LOAD_FAILED, SHOW_FAILED, ERROR -> ApiAdStatus.ERROR
        NORMAL, LOAD_START, LOADING -> null
    }
}
