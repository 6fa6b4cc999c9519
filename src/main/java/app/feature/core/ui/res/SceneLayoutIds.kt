package app.feature.core.ui.res

import com.lsyandroiddc.cqgctsalloy.uu.R

/** The layout ids of the pre-install scene pages (all modules share one resource set). */
object SceneLayoutIds {
    const val nf_fragment_scenes_pre_apk = R.layout.nf_fragment_scenes_pre_apk
}
