/*
 * Holds the four views of an inflated media-and-picture ad card, each found by id when the object
 * is built; it binds no data, so its hooks do nothing and report no pending work.
 */
package app.news.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding

/** Binding of news_ad_tmpl_media_pic: a news list's ad card (media, title, main image). */
class NewsAdTmplMediaPicBinding(root: View) : ViewDataBinding(null, root, 0) {
    val mediaContainer: ViewGroup = root.findViewById(R.id.ad_media_container)
    val headlineView: TextView = root.findViewById(R.id.ad_headline)
    val advertiserView: TextView = root.findViewById(R.id.ad_advertiser)
    val mainImageView: ImageView = root.findViewById(R.id.ad_main_image)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * inflate builds the binding on whatever LayoutInflater.inflate returns, which is the
         * parent itself when attachToParent is true.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            NewsAdTmplMediaPicBinding(inflater.inflate(R.layout.news_ad_tmpl_media_pic, parent, attachToParent))
    }
}
