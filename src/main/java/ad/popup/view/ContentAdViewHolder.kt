package ad.popup.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ad.loader.core.render.AbstractAdRenderer
import ad.loader.core.entity.AdViewModel
import app.chat.sync.databinding.EsContentAdViewBinding

class ContentAdViewHolder : AbstractAdRenderer() {
    lateinit var binding: EsContentAdViewBinding

    override fun createInnerView(context: Context, parent: ViewGroup, model: AdViewModel): View {
        val inflate = LayoutInflater.from(context)
        binding = EsContentAdViewBinding.inflate(
            inflate,
            parent,
            false
        )
        return binding.root
    }

    override fun getIconView(): ImageView? {
        return binding.icon
    }

    override fun getTitleView(): TextView? {
        return binding.title
    }

    override fun getAdvertiserView(): TextView? {
        return binding.advertiser
    }

    override fun getClickView(): TextView? {
        return binding.callToAction
    }

    override fun getMainImageView(): ImageView? {
        return binding.mainImage
    }

    override fun getMediaContainer(): ViewGroup? {
        return binding.mediaContainer
    }

}
