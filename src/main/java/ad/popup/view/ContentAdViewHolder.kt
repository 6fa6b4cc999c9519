/*
 * Supplies the ad renderer base class with an inflated content-ad layout and hands out its child
 * views through the overridden view properties. createInnerView must run first, because it assigns
 * binding and every getter reads it; reading a getter earlier throws for the uninitialized
 * lateinit property.
 */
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
    /**
     * Assigned only in createInnerView, and each call replaces it, so the getters always return
     * views from the latest inflation.
     */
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

    override val iconView: ImageView? get() {
        return binding.icon
    }

    override val titleView: TextView? get() {
        return binding.title
    }

    override val advertiserView: TextView? get() {
        return binding.advertiser
    }

    override val clickView: TextView? get() {
        return binding.callToAction
    }

    override val mainImageView: ImageView? get() {
        return binding.mainImage
    }

    override val mediaContainer: ViewGroup? get() {
        return binding.mediaContainer
    }

}
