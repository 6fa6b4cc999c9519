package app.modules.cache.probe

import com.lsyandroiddc.cqgctsalloy.uu.R

/** The layout ids of the console windows (all modules share one resource set). */
object AdTmplMediaPBinding {
    const val nqdt_layout_console = R.layout.nqdt_layout_console
    const val ppp_item_console = R.layout.ppp_item_console
    const val ppp_layout_console = R.layout.ppp_layout_console
    const val ppp_layout_console_list = R.layout.ppp_layout_console_list
}
