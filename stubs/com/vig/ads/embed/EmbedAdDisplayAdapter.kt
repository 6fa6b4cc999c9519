// Stands in for the embedded-ad SDK's display adapter (com.vig.ads.embed.EmbedAdDisplayAdapter): the SDK places the
// ad boxes in a web page; the stand-in places none, so no box is there to show an ad in.
package com.vig.ads.embed

import android.view.ViewGroup
import app.jsbridge.JsBridge
import java.io.Closeable
import java.lang.ref.WeakReference

class EmbedAdDisplayAdapter {
    var displayer: AdDisplayer? = null
    var jsBridge: JsBridge? = null

    val innerBoxRef: WeakReference<ViewGroup>? = null
    val bottomBoxRef: WeakReference<ViewGroup>? = null

    fun displayIn(host: ViewGroup, type: EmbedAdType) {
        displayer?.showAd(host, null, type)
    }

    enum class EmbedAdType { INNER_EMBED, BOTTOM_BOX }

    interface AdDisplayer {
        fun showAd(host: ViewGroup, closeable: Closeable?, type: EmbedAdType)
    }
}
