/*
 * Inflates a single-media native ad layout and exposes only its main image and media container to
 * the base renderer, leaving the other view properties to their inherited definitions.
 */
package ads.nativeview

import ad.loader.core.render.AbstractAdRenderer
import ad.loader.core.entity.AdViewModel
import ads.binding.AdRenderSingleMediaNativeBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class SingleMediaNativeAdHolder : AbstractAdRenderer() {

    /**
     * Set by createInnerView, so reading either view getter before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AdRenderSingleMediaNativeBinding

    override val mainImageView: ImageView
        get() = binding.mainImage

    override val mediaContainer: ViewGroup
        get() = binding.mediaContainer

    override fun createInnerView(context: Context, parent: ViewGroup, data: AdViewModel): View {
        binding = AdRenderSingleMediaNativeBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

}
