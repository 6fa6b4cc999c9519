/*
 * Builds a view for an ad model inside a given parent and may return null.
 */
package ad.loader.core.render

import ad.loader.core.entity.AdViewModel
import android.content.Context
import android.view.View
import android.view.ViewGroup

interface ViewFactory {
    fun createView(context: Context, parent: ViewGroup, model: AdViewModel): View?
}
