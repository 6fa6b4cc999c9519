package com.mc.cpyr.lib_common.data.user

import androidx.lifecycle.MutableLiveData

/** The player's gold, as the game pages show it. */
class UserManager private constructor() {

    val goldLiveData = MutableLiveData(0f)

    val gold: Float
        get() = goldLiveData.value ?: 0f

    companion object {
        val instance: UserManager by lazy { UserManager() }
    }
}
