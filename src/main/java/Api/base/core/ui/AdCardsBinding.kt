package Api.base.core.ui

import android.content.res.Resources
import android.util.TypedValue

object AdCardsBinding {

    /** The gap between cards and chips, in pixels (8dp, as the other chip lists use). */
    fun spacing(): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt()
}
