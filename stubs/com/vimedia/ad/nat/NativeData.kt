// Stands in for the vimedia ad SDK's native ad material (com.vimedia.ad.nat.NativeData): the texts, images and
// views a network filled an item with, under the names the program calls (its texts and media view by their
// shrunk names), and the binding of the ad's views for click and show reporting. The stand-in network fills none:
// only material a test makes exists.
package com.vimedia.ad.nat

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class NativeData(
    private val desc: String? = null,
    private val title: String? = null,
    private val buttonText: String? = null,
    private val mediaView: View? = null,
) {
    @JvmField var mIconUrl: String? = null
    @JvmField var mLogoBitmap: Bitmap? = null
    @JvmField var renderType: String? = null
    @JvmField var mImageList: List<String>? = null

    // The container and views last bound: the SDK reports clicks on these views and the show of the container.
    var boundContainer: ViewGroup? = null
        private set
    var boundViews: List<View> = emptyList()
        private set

    fun o00o0ooo(): String? = desc

    fun oOOOo0O(): String? = title

    fun oooO0oO(): String? = buttonText

    fun o00o0O0(): View? = mediaView

    fun bindView(container: ViewGroup, views: List<View>, params: FrameLayout.LayoutParams) {
        boundContainer = container
        boundViews = views
    }
}
