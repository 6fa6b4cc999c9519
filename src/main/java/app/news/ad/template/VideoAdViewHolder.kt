/*
 * Renders a video ad from the NewsAdTmplMediaVideoBinding layout, exposing only its media
 * container, headline and main image views to the AbstractAdRenderer base. The properties read
 * binding on each access, so they stay null until createInnerView has inflated the layout.
 */
package app.news.ad.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ad.loader.core.entity.AdViewModel
import ad.loader.core.render.AbstractAdRenderer
import app.news.ui.NewsAdTmplMediaVideoBinding

/**
 * 视频广告ViewHolder
 */
class VideoAdViewHolder : AbstractAdRenderer() {

    var binding: NewsAdTmplMediaVideoBinding? = null

    override fun createInnerView(
        context: Context, container: ViewGroup, adViewModel: AdViewModel
    ): View {
        val newBinding = NewsAdTmplMediaVideoBinding.inflate(
            LayoutInflater.from(context), container, false
        )
        // Replaced on every createInnerView call, so the properties point at the last inflated
        // view.
        binding = newBinding
        return newBinding.root
    }

    override val mediaContainer: ViewGroup? get() = binding?.mediaContainer

    override val headlineView: TextView? get() = binding?.headlineView

    override val mainImageView: ImageView? get() = binding?.mainImageView

}
