/*
 * Renders a single-picture ad by inflating the NewsAdTmplMediaPicBinding layout and exposing its
 * media container, advertiser, headline and main image views to the AbstractAdRenderer base
 * through overridden properties. createInnerView must run first: until then binding is null and
 * every view property returns null.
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
import app.news.ui.NewsAdTmplMediaPicBinding

/**
 * 单图
 */
class PicAdViewHolder : AbstractAdRenderer() {

    /**
     * Holds the latest inflation; each createInnerView call replaces it, so the properties follow
     * the most recently created view.
     */
    var binding: NewsAdTmplMediaPicBinding? = null

    override fun createInnerView(
        context: Context, container: ViewGroup, adViewModel: AdViewModel
    ): View {
        val newBinding = NewsAdTmplMediaPicBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        )
        binding = newBinding
        return newBinding.root
    }

    override val mediaContainer: ViewGroup? get() = binding?.mediaContainer

    override val advertiserView: TextView? get() = binding?.advertiserView

    override val headlineView: TextView? get() = binding?.headlineView

    override val mainImageView: ImageView? get() = binding?.mainImageView

}
