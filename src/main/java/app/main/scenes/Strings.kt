package app.main.scenes

import com.lsyandroiddc.cqgctsalloy.uu.R

/** The string ids that the scene lists name (all modules share one resource set). */
object Strings {
    const val app_name = R.string.app_name
}
