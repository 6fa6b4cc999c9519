/*
 * Shows an ad inside a host view group. It first checks that the host's context yields the
 * image-text template binding, pads inner embeds sideways, then asks the ad loader for an ad sized
 * to a container built around the host. The closeable goes to a CloseableCallback, so that certain
 * load statuses can close it.
 */
package app.web.embed

import android.view.ViewGroup
import ad.loader.core.AdLoader
import app.ui.container.ContainerFactory
import app.base.ui.ResourceLoader
import app.template.ad.AdTmplImageTextBinding
import app.ad.storage.AdPrefs
import com.vig.ads.embed.EmbedAdDisplayAdapter
import java.io.Closeable

class EmbedAdDisplayer : EmbedAdDisplayAdapter.AdDisplayer {
    override fun showAd(host: ViewGroup, closeable: Closeable?, type: EmbedAdDisplayAdapter.EmbedAdType) {
        val ctx = host.context

        // Without a binding for this context nothing loads; the warning appends the context's
        // class name.
        if (AdTmplImageTextBinding.fromContext(ctx) == null) {
            AdPrefs.store.warn(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 104) + host.context?.javaClass?.name)
            return
        }

        // Only inner embeds are padded, equally left and right with zero top and bottom; bottom
        // boxes keep their padding.
        if (type == EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED) {
            host.setPadding(ResourceLoader.sidePadding(), 0, ResourceLoader.sidePadding(), 0)
        }

        // string kept encoded, decoded at runtime
        val bs = byteArrayOf()
        // The string is rebuilt on every call and becomes the first argument of loadAdWithSize.
        var i = 8
        while (i >= 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            i--
        }
        bs[0] = (bs[0].toInt() xor 242).toByte()

        AdLoader.instance.loadAdWithSize(
            String(bs, Charsets.UTF_8),
            ContainerFactory.create(host),
            callback = CloseableCallback(closeable)
        )
    }
}
