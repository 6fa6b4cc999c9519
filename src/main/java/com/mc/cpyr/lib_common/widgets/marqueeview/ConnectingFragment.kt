package com.mc.cpyr.lib_common.widgets.marqueeview

// An item of a MarqueeView that is not plain text: the line the marquee shows for it.
interface ConnectingFragment {
    fun displayText(): CharSequence
}
