/*
 * Inflates an ad layout into a data binding, exposes its title, media, advertiser, headline and
 * image views to the base renderer, and relays taps on one clickable view to a replaceable
 * listener. createInnerView must run before any getter, because each getter reads the lateinit
 * binding.
 */
package ad.ui.templates

import ad.loader.core.render.AbstractAdRenderer
import ad.loader.core.entity.AdViewModel
import app.main.scenes.Layouts as AdCardsBinding
import ads.binding.TwoButtonImageBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding

class TwoButtonImageAdView : AbstractAdRenderer() {

    /**
     * This is read when a tap happens rather than at inflation, so assigning or clearing it after
     * createInnerView still takes effect; while it is null, taps are ignored.
     */
    var clickListener: View.OnClickListener? = null
    lateinit var binding: TwoButtonImageBinding

    override fun createInnerView(context: Context, parent: ViewGroup, model: AdViewModel): View {
        binding = ViewDataBinding.inflateInternal<TwoButtonImageBinding>(
            LayoutInflater.from(context),
            AdCardsBinding.ad__tmpl_two_btn_image,
            parent,
            false,
            null
        )
        // Clicks are forwarded to whatever listener has been set from outside.
        binding.clickableView.setOnClickListener { clickListener?.onClick(it) }
        return binding.root
    }

    override val titleView: TextView? get() = binding.titleView
    override val mediaContainer: ViewGroup? get() = binding.mediaContainer
    override val advertiserView: TextView? get() = binding.advertiserView
    override val headlineView: TextView? get() = binding.headlineView
    override val mainImageView: ImageView? get() = binding.mainImageView
}
