package app.ad.core.lockscreen.monitor

import java.util.concurrent.atomic.AtomicBoolean

/** The charging screen's switches: whether it is on, and whether it is showing now. */
class AdCacheEntry private constructor() {
    val enabled = AtomicBoolean()
    val active = AtomicBoolean()

    companion object {
        private val instance = AdCacheEntry()

        @JvmStatic
        fun getInstance() = instance
    }
}
