package com.tz.gg.thrid.kuaishou

import com.app.util.unlock.UnlockHostActivity
import config.ConfigEntry
import state.FragmentSupplier

/** The short-video module (over the KuaiShou content SDK), found through its route. */
interface KuaiShouVideo {
    /** Makes the video page for the tab's SDK entry (app id, code, promote id). */
    fun createContent(activity: UnlockHostActivity, entry: ConfigEntry): FragmentSupplier?
}
