package app.news.ad.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.news.lockscreen.feed.databinding.NewsAdTmplImageTextBinding
import ad.loader.core.render.ViewFactory
import ad.loader.core.entity.AdViewModel

class NewsAdImageTextHolder : ViewFactory.AbstractAdRenderer() {

    private var binding: NewsAdTmplImageTextBinding? = null

    override fun getMediaContainer(): ViewGroup? {
        return binding?.mediaContainer
    }

    override fun getAdvertiserView(): TextView? {
        return binding?.newsAdvertiser
    }

    override fun getHeadlineView(): TextView? { return binding?.newsTitle }

    override fun getMainImageView(): ImageView? { return binding?.newsImg }

    override fun createInnerView(
        context: Context,
        parent: ViewGroup,
        viewModel: AdViewModel
    ): View {
        val layoutInflater = LayoutInflater.from(context)
        return NewsAdTmplImageTextBinding.inflate(layoutInflater, parent, false)
            .also { binding = it }
            .root
    }

}
