package com.vellafen.module.wifi.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The Wi-Fi page's pull-down cover, as its animator listener (app.ui.pull.PullAnimatorListener) uses it: the
 * animation writes how far the cover is pulled, then asks for a new layout. No first-commit line shows more of it.
 */
open class PullCoverLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var pullOffset = 0
        private set

    companion object {
        @JvmStatic
        fun setPullOffset(layout: PullCoverLayout, offset: Int) {
            layout.pullOffset = offset
        }
    }
}
