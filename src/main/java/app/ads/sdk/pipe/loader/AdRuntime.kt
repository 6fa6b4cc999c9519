package app.ads.sdk.pipe.loader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** The ad pipe's running state: the scope its follow-up work runs in. */
class AdRuntime private constructor() {
    val scope: CoroutineScope = MainScope()

    companion object {
        private val instance by lazy { AdRuntime() }

        fun instance(): AdRuntime = instance
    }
}
