package sdk.view.factory

import ad.loader.core.entity.AdViewModel
import ad.loader.core.render.ViewFactory
import android.content.Context
import android.view.View
import android.view.ViewGroup

/** The view factory of a native ad row that brings none of its own: no view, so the ad's own template is shown. */
class DefaultViewFactory : ViewFactory {
    override fun createView(context: Context, parent: ViewGroup, model: AdViewModel): View? = null
}
