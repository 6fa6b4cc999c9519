package com.vellafen.apiimpl.ad.widget

import android.content.Context
import android.widget.FrameLayout

/** The frame an ad's template view is shown in, with the render values of the ad it holds (its layout mode is the frame's own). */
class AdContainerLayout(context: Context) : FrameLayout(context) {
    var renderState: Int = 0
    var adType: Int = 0
    var scaleRatio: Float = 1.0f
}
