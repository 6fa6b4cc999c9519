package ad.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.module.ad.template.databinding.ImageTextBinding
import ad.loader.core.entity.AdViewModel
import ad.loader.core.render.AbstractAdRenderer

class ImageTextHolder : AbstractAdRenderer() {

    lateinit var binding: ImageTextBinding

    override fun getTitleView(): TextView? {
        return binding.title
    }

    override fun getMediaContainer(): ViewGroup? {
        return binding.mediaContainer
    }

    override fun getAdvertiserView(): TextView? {
        return binding.advertiser
    }

    override fun getHeadlineView(): TextView? {
        return binding.headline
    }

    override fun getMainImageView(): ImageView? {
        return binding.mainImage
    }

    override fun createInnerView(context: Context, parent: ViewGroup, data: AdViewModel): View {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        binding = ImageTextBinding.inflate(inflater, parent, false)
        return binding.root
    }
}
