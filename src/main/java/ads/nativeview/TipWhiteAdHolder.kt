/*
 * Inflates its layout binding and exposes four of the binding's child views to the base renderer;
 * createInnerView must run first, because every getter reads the lateinit binding.
 */
package ads.nativeview

import ad.loader.core.render.AbstractAdRenderer
import ad.loader.core.entity.AdViewModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ads.render.databinding.AdRenderTipWhiteNativeBinding

class TipWhiteAdHolder: AbstractAdRenderer() {
    lateinit var binding: AdRenderTipWhiteNativeBinding

    override fun createInnerView(
        context: Context,
        container: ViewGroup,
        viewModel: AdViewModel
    ): View {
        val layoutInflater = LayoutInflater.from(context)
        // With attachToParent false the root is not added to container; the caller must attach the
        // returned view.
        binding = AdRenderTipWhiteNativeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
    /**
     * Each getter returns a view from the most recently inflated binding, so a second
     * createInnerView call redirects all of them.
     */
    override val clickView: View
        get() = binding.clickView
    override val iconView: ImageView
        get() = binding.iconView
    override val headlineView: TextView
        get() = binding.headlineView
    override val mainImageView: ImageView
        get() = binding.mainImageView
}
