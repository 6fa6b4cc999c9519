package com.mc.cpyr.lib_common.ad

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import ad.loader.core.AdLoader
import ad.loader.core.entity.AdResult
import ad.slot.info.AdSlotInfo
import app.home.menu.config.Callback2

/** Loads a game page's banner ad into its container through the program's ad loader. */
object AdManager {

    fun loadAd(slotId: String, container: ViewGroup, owner: LifecycleOwner, onResult: (AdResult<AdSlotInfo>) -> Unit) {
        AdLoader.instance.loadBannerAd(slotId, container, owner, Callback2 { onResult(it) })
    }
}
