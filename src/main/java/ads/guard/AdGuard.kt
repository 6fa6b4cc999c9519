package ads.guard

import java.util.concurrent.atomic.AtomicLong

/** When the ad check and ad show screens were opened (0 while none is open), kept by lifecycle.ActivityTracker. */
object AdGuard {

    private val times = GuardTimes()

    @JvmStatic
    fun checkAllowed(): GuardTimes = times

    class GuardTimes {
        val lastCheckTime = AtomicLong(0)
        val lastShowTime = AtomicLong(0)
    }
}
