package app.modules.ui.pipe

import com.lsyandroiddc.cqgctsalloy.uu.R

/** The layout ids of the web pages (all modules share one resource set). */
object NetworkCheckViewModel {
    const val pi__activity_toolbar_web = R.layout.pi__activity_toolbar_web
    const val pi__layout_web = R.layout.pi__layout_web
    const val pi__layout_web_embed = R.layout.pi__layout_web_embed
    const val pi__layout_web_toolbar = R.layout.pi__layout_web_toolbar
}
