package lib.view.factory

import ad.loader.core.entity.AdViewModel
import ad.loader.core.render.ViewFactory
import android.content.Context
import android.view.View
import android.view.ViewGroup

/** The view of an ad the network renders itself (ad type 4): its own view, taken from any former parent. */
class CountdownOwner : ViewFactory {
    override fun createView(context: Context, parent: ViewGroup, model: AdViewModel): View {
        (model.mediaView.parent as? ViewGroup)?.removeView(model.mediaView)
        return model.mediaView
    }
}
