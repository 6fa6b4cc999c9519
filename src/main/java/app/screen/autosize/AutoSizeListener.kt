/*
 * Before AutoSize adapts each activity, this sets the screen size to the activity's current size.
 * It then picks a design canvas that matches the orientation: 640x360 dp in landscape, 360x640 dp
 * otherwise.
 */
package app.screen.autosize

import android.app.Activity
import android.content.res.Configuration
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

class AutoSizeListener : onAdaptListener {
    override fun onAdaptBefore(target: Any?, activity: Activity) {
        // The size is read again on every call because rotation swaps width and height.
        AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0])
        AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1])
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏下为 640
            AutoSizeConfig.getInstance()
                .setDesignWidthInDp(640)
                .setDesignHeightInDp(360)
        } else {
            AutoSizeConfig.getInstance()
                .setDesignWidthInDp(360)
                .setDesignHeightInDp(640)
        }
    }


    override fun onAdaptAfter(target: Any?, activity: Activity) {
        // do nothing
    }
}
