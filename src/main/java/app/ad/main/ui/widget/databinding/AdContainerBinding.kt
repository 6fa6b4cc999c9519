/*
 * Inflates the ad_container layout and keeps its adContainer FrameLayout, found once when the
 * binding is built; inflate passes parent and attach to LayoutInflater unchanged.
 */
package app.ad.main.ui.widget.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.scenes.page.binding.SceneBinding
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of ad_container, a page's ad box. */
class AdContainerBinding(root: View) : SceneBinding(root) {
    val adContainer: FrameLayout = root.findViewById(R.id.adContainer)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            AdContainerBinding(inflater.inflate(R.layout.ad_container, parent, attach))
    }
}
