package app.modules.cleanup

import com.lsyandroiddc.cqgctsalloy.uu.R

/** The drawables of the recycle bin's grid (all modules share one resource set). */
object ImageId {
    val cleanupx_checkbox_selected = R.drawable.cleanupx_checkbox_selected
    val cleanupx_checkbox_unselected = R.drawable.cleanupx_checkbox_unselected
}
