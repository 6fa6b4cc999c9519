package com.vellafen.api.biz.ad.entity.ad

/**
 * What an ad shown to the user did, as the screens that asked for it see it. Several callers branch on
 * [ordinal]; the order follows them (3 shown, 4 clicked, 6 closed, 7 failed).
 */
enum class AdStatus {
    LOADED,
    REWARD,
    FINISH,
    DISPLAY,
    CLICK,
    AD_CACHE_NONE,
    CLOSE,
    ERROR;

    /** The names some screens know these statuses by. */
    companion object {
        @JvmField val SHOW_SUCCESS = DISPLAY
        @JvmField val AD_PLAY = DISPLAY
        @JvmField val SHOWING = DISPLAY
        @JvmField val AD_DISPLAY_FAIL = ERROR
        @JvmField val Error = ERROR
        @JvmField val DISMISS = ERROR
        @JvmField val ObtainRewardFail = ERROR
        @JvmField val ObtainRewardSuccess = REWARD
        @JvmField val CLICK_REWARD = REWARD
        @JvmField val Paused = REWARD
        @JvmField val CLICK_DISMISS = CLOSE
        @JvmField val Completed = CLOSE
    }
}
