package app.chat.sync.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chat.sync.R
import app.scenes.page.binding.SceneBinding

/** Binding of ad_page, an ad page: the view its ad shows in. */
class AdPageBinding(root: View) : SceneBinding(root) {
    val adView: View = root.findViewById(R.id.adView)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            AdPageBinding(inflater.inflate(R.layout.ad_page, parent, attach))
    }
}
