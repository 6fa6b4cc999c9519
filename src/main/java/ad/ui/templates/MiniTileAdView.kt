/*
 * Inflates a small ad layout into a data binding and exposes its title, icon, advertiser and
 * headline views to the base renderer. The getters are declared nullable, yet each one
 * dereferences the lateinit binding, so reading one before createInnerView throws rather than
 * returning null.
 */
package ad.ui.templates

import ad.loader.core.render.AbstractAdRenderer
import ad.loader.core.entity.AdViewModel
import app.main.scenes.Layouts as AdCardsBinding
import ads.binding.MiniTileBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding

class MiniTileAdView : AbstractAdRenderer() {

    lateinit var binding: MiniTileBinding

    override fun createInnerView(context: Context, parent: ViewGroup, model: AdViewModel): View {
        // Each call replaces binding, so every getter then points at the most recently inflated
        // views.
        binding = ViewDataBinding.inflateInternal<MiniTileBinding>(
            LayoutInflater.from(context),
            AdCardsBinding.ad__tmpl_mini_tile,
            parent,
            false,
            null
        )
        return binding.root
    }

    override val titleView: TextView? get() = binding.titleView
    override val iconView: ImageView? get() = binding.iconView
    override val advertiserView: TextView? get() = binding.advertiserView
    override val headlineView: TextView? get() = binding.headlineView
}
