package app.ui

import com.lsyandroiddc.cqgctsalloy.uu.R

/** The colour ids the lists and text views name. */
object Colors {
    const val black = R.color.black
}
