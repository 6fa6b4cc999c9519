/*
 * Renders an ad in an image-and-text layout. createInnerView inflates ImageTextBinding, stores it
 * and returns its root. The overridden getters then hand AbstractAdRenderer the title, media
 * container, advertiser, headline and main image views from that binding.
 */
package ad.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.module.ad.template.databinding.ImageTextBinding
import ad.loader.core.entity.AdViewModel
import ad.loader.core.render.AbstractAdRenderer

class ImageTextHolder : AbstractAdRenderer() {

    /**
     * Set only by createInnerView, so reading any view getter before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ImageTextBinding

    override val titleView: TextView? get() {
        return binding.title
    }

    override val mediaContainer: ViewGroup? get() {
        return binding.mediaContainer
    }

    override val advertiserView: TextView? get() {
        return binding.advertiser
    }

    override val headlineView: TextView? get() {
        return binding.headline
    }

    override val mainImageView: ImageView? get() {
        return binding.mainImage
    }

    override fun createInnerView(context: Context, parent: ViewGroup, data: AdViewModel): View {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // Passes false for attachToParent, so the caller must add the returned root itself.
        binding = ImageTextBinding.inflate(inflater, parent, false)
        return binding.root
    }
}
