/*
 * Inflates a tip-style native ad layout and gives the base renderer a dedicated click area plus
 * headline, icon and main image views.
 */
package ads.nativeview

import ad.loader.core.render.AbstractAdRenderer
import ad.loader.core.entity.AdViewModel
import ads.binding.AdRenderTipNativeBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

class TipNativeAdHolder : AbstractAdRenderer() {
    /**
     * Assigned only in createInnerView, so every overridden getter throws
     * UninitializedPropertyAccessException if it is read before that call.
     */
    lateinit var binding: AdRenderTipNativeBinding

    override val clickView: View
        get() = binding.clickArea

    override val headlineView: TextView?
        get() = binding.headlineText

    override val iconView: ImageView?
        get() = binding.iconImage

    override val mainImageView: ImageView?
        get() = binding.mainImage

    override fun createInnerView(context: Context, parent: ViewGroup, data: AdViewModel): View {
        // Each call replaces binding, so the getters always refer to the most recently inflated
        // layout.
        binding = AdRenderTipNativeBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

}
