package com.feature.main.mode.state

import com.mc.cpyr.lib_common.utils.Model

/** The game mode that a deep link chose. */
object GameModelHolder {
    @JvmStatic
    var model: Model? = null
        private set

    @JvmStatic
    fun setModel(model: Model) {
        this.model = model
    }
}
