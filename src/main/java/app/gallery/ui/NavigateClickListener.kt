/*
 * A click listener that tracks an event and then opens a fixed route through ARouter.
 */
package app.gallery.ui

import android.view.View
import app.storage.EventTracker
import com.alibaba.android.arouter.launcher.ARouter
import codec.strings.StringDecoder as TextDecoder
import codec.strings.StringDecoder

/**
 * 记录事件后跳转到指定页面的点击监听器。
 */
class NavigateClickListener : View.OnClickListener {
    /**
     * One shared instance can serve every view, since the listener holds no state.
     */
    companion object {
        @JvmField
        val instance = NavigateClickListener()
    }

    override fun onClick(view: View) {
        val eventKey = TextDecoder.decode(byteArrayOf(), 171)
        EventTracker.trackEventDirect(eventKey)
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 155)).navigation()
    }
}
