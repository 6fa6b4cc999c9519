package app.ui.scenes.header

import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment

/** The hotspot page, as the observers of its hotspot list and its write-settings state hold it. */
class WifiApListOwner(val fragment: WifiApFragment)
