package app.ui

import com.lsyandroiddc.cqgctsalloy.uu.R

/** The view ids of the city picker's rows. */
object ViewIds {
    const val c_item_py_tv = R.id.c_item_py_tv
    const val c_item_name_tv = R.id.c_item_name_tv
}
