/*
 * Inflates a fixed ad layout into a data binding and hands its image, advertiser, headline and
 * media views to the base renderer through overridden properties. createInnerView must run first,
 * because every getter reads the lateinit binding, which throws until it is assigned.
 */
package ad.ui.templates

import ad.loader.core.render.AbstractAdRenderer
import ad.loader.core.entity.AdViewModel
import app.main.scenes.Layouts as AdCardsBinding
import ads.binding.CardButtonImageBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding

class CardButtonImageAdView : AbstractAdRenderer() {

    lateinit var binding: CardButtonImageBinding

    override fun createInnerView(context: Context, parent: ViewGroup, model: AdViewModel): View {
        // Passing false keeps the new view detached from parent, so the caller places only the
        // returned root.
        binding = ViewDataBinding.inflateInternal<CardButtonImageBinding>(
            LayoutInflater.from(context),
            AdCardsBinding.ad__tmpl_card_btn_image,
            parent,
            false,
            null
        )
        return binding.root
    }

    override val mainImageView: ImageView get() = binding.mainImageView

    override val advertiserView: TextView get() = binding.advertiserView
    override val headlineView: TextView get() = binding.headlineView
    override val mediaContainer: ViewGroup get() = binding.mediaContainer
}
