package app.module.base.res

import android.content.res.Resources
import app.ui.base.util.getAppContext

/** The application's resources, for pages that read colours and drawables outside a view. */
object Resources2 {
    fun resources(): Resources = getAppContext().resources
}
