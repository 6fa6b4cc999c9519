/*
 * Forwards the click to the host's view, then reports a guide-click event carrying the current
 * guide step as text.
 */
package app.guide.ui

import android.view.View
import app.config.api.core.ReportEvent
import codec.strings.TextBuilder as StringCalls
import codec.strings.StringDecoder as StringCodec

/**
 * 引导点击监听
 */
class GuideClickListener(val host: SecondGuideBuilder) : View.OnClickListener {
    override fun onClick(v: View) {
        host.host.view.performClick()
        val state = host.host.guide.guideState.value
        val value = state.step.toString()
        // The same step string goes into the params map and again under a second key.
        val reportMap = StringCalls.paramsOf(byteArrayOf(), 34, value)
        reportMap.put(StringCodec.decode(byteArrayOf(), 16), value)
        StringCalls.sendEvent(byteArrayOf(), 183, ReportEvent.GUIDE_CLICK, reportMap)
    }
}
