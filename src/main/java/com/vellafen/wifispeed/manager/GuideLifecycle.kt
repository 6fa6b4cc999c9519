package com.vellafen.wifispeed.manager

import androidx.lifecycle.DefaultLifecycleObserver

/** Follows the main screen's lifecycle for the first-use guides; the guides themselves are not in this part. */
class GuideLifecycle private constructor() : DefaultLifecycleObserver {
    companion object {
        @JvmStatic
        val instance = GuideLifecycle()
    }
}
