/*
 * Makes the container activity full screen before creation. onPreCreate hides the status and
 * navigation bars with sticky immersive flags and lays content out behind them. On Android P and
 * later, it also lets the window extend into the display cutout on short edges.
 */
package ui.fullscreen

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.container.ContainerActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/open/activity/container_full")
class FullScreenContainerActivity : ContainerActivity() {
    override fun onPreCreate(savedInstanceState: Bundle?) {
        // Hide status bar and navigation bar
        val decorView = window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        // release cut-out
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // Assigns the edited attributes back to the window so that the new cutout mode is
            // applied.
            window.attributes = lp
        }
    }
}
