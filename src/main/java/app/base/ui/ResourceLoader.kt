package app.base.ui

import app.ui.base.util.getResources
import com.webmodule.feature.web.R

/** Sizes the web module's ad boxes read from its resources. */
object ResourceLoader {
    /** The padding on both sides of an ad placed inside a page's text. */
    @JvmStatic
    fun sidePadding(): Int = getResources().getDimensionPixelSize(R.dimen.pi__embed_ad_side_padding)
}
