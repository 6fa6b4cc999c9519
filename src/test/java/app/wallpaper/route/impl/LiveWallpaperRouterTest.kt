/*
 * Checks the live-wallpaper route. Navigating the /export/sdk/d path gives a RouterService, whose
 * setLiveWallpaper opens the system live-wallpaper picker preset to LiveWallpaperService.
 * registerReceivers adds the home-key receiver only after PowerListener has switched the feature
 * on, and adds it only once.
 */
package app.wallpaper.route.impl

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import app.boot.device.PowerListener
import app.router.api.internal.service.RouterService
import com.alibaba.android.arouter.launcher.ARouter
import live.wallpaper.service.LiveWallpaperService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveWallpaperRouterTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Counts the registered receivers whose filter has ACTION_CLOSE_SYSTEM_DIALOGS, the broadcast
     * these tests treat as the home key.
     */
    private fun homeKeyReceivers() = shadowOf(app).registeredReceivers
        .count { it.intentFilter.hasAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS) }

    @Test
    fun routeOpensTheLiveWallpaperPickerForItsService() {
        val router = ARouter.getInstance().build("/export/sdk/d").navigation(app) as RouterService
        assertTrue(router.isAvailable())

        router.setLiveWallpaper(app)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.action)
        assertEquals(ComponentName(app, LiveWallpaperService::class.java),
            started.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        // The picker is started from the application context, not from an activity, which is why
        // FLAG_ACTIVITY_NEW_TASK must be set.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun homeKeyReceiverIsRegisteredOnceAndOnlyWhileSwitchedOn() {
        val router = LiveWallpaperRouter()
        PowerListener().onEnabledChanged(false)
        router.registerReceivers()
        // While switched off, registerReceivers adds no receiver.
        assertEquals(0, homeKeyReceivers())

        PowerListener().onEnabledChanged(true)
        router.registerReceivers()
        router.registerReceivers()
        // The second call while switched on adds no second receiver, so the count stays 1.
        assertEquals(1, homeKeyReceivers())
    }
}
