/*
 * Inflates a simple native ad layout and exposes its advertiser text, headline text, main image
 * and media container to the base renderer through overridden properties. Run createInnerView
 * before reading any of these getters, because each one reads the lateinit binding that it
 * assigns.
 */
package ads.nativeview

import ad.loader.core.render.AbstractAdRenderer
import ad.loader.core.entity.AdViewModel
import ads.binding.AdRenderSimpleNativeBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

class SimpleNativeAdHolder : AbstractAdRenderer() {
    lateinit var binding: AdRenderSimpleNativeBinding
    override val advertiserView: TextView?
        get() = binding.advertiserText

    override val headlineView: TextView?
        get() = binding.headlineText

    override val mainImageView: ImageView
        get() = binding.mainImage

    override val mediaContainer: ViewGroup
        get() = binding.mediaContainer

    override fun createInnerView(context: Context, parent: ViewGroup, data: AdViewModel): View {
        // Passing false for attachToParent means parent only supplies layout params, and the
        // returned root is not added to it here.
        binding = AdRenderSimpleNativeBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }
}
