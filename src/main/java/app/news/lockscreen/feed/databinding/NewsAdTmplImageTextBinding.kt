/*
 * Wraps an ad card's inflated views, found by id as the properties initialise in order during
 * construction; no binding component is passed and no fields are observed, so the hooks are empty.
 */
package app.news.lockscreen.feed.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of news_ad_tmpl_image_text: a news list's image-and-text ad card (media, advertiser, title, image). */
class NewsAdTmplImageTextBinding(root: View) : ViewDataBinding(null, root, 0) {
    val mediaContainer: ViewGroup = root.findViewById(R.id.ad_media_container)
    val newsAdvertiser: TextView = root.findViewById(R.id.news_advertiser)
    val newsTitle: TextView = root.findViewById(R.id.news_title)
    val newsImg: ImageView = root.findViewById(R.id.news_img)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * When attachToParent is true, LayoutInflater.inflate returns the parent rather than the
         * card, so the ids are then looked up under the parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            NewsAdTmplImageTextBinding(inflater.inflate(R.layout.news_ad_tmpl_image_text, parent, attachToParent))
    }
}
