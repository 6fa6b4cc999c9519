/*
 * Renders an image-and-text ad. createInnerView inflates the layout binding and keeps it, and the
 * overridden view properties hand that binding's container, advertiser, title and image views to
 * the base renderer. Each property returns null until createInnerView has run.
 */
package app.news.ad.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.news.lockscreen.feed.databinding.NewsAdTmplImageTextBinding
import ad.loader.core.render.ViewFactory
import ad.loader.core.render.AbstractAdRenderer
import ad.loader.core.entity.AdViewModel

class NewsAdImageTextHolder : AbstractAdRenderer() {

    /**
     * Set by createInnerView, and replaced on each later inflation, so the properties point at the
     * latest layout.
     */
    private var binding: NewsAdTmplImageTextBinding? = null

    override val mediaContainer: ViewGroup? get() {
        return binding?.mediaContainer
    }

    override val advertiserView: TextView? get() {
        return binding?.newsAdvertiser
    }

    override val headlineView: TextView? get() { return binding?.newsTitle }

    override val mainImageView: ImageView? get() { return binding?.newsImg }

    override fun createInnerView(
        context: Context,
        parent: ViewGroup,
        viewModel: AdViewModel
    ): View {
        val layoutInflater = LayoutInflater.from(context)
        // With attachToRoot false, the parent only supplies layout params and the root comes back
        // unattached.
        return NewsAdTmplImageTextBinding.inflate(layoutInflater, parent, false)
            .also { binding = it }
            .root
    }

}
