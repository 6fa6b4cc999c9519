package live.wallpaper.service

import android.service.wallpaper.WallpaperService

/** The live wallpaper the router offers in the system picker; it draws nothing of its own. */
class LiveWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = Engine()
}
