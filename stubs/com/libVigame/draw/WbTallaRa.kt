// Stand-in for the vimedia H5 game SDK's page (com.libVigame.draw.WbTallaRa): no game content is served here,
// so opening it shows nothing and never calls back; ad results handed to it go nowhere.
package com.libVigame.draw

import android.app.Activity

class WbTallaRa(activity: Activity) {

    fun openTallaRa(activity: Activity, debug: Boolean, callback: oooO0oO) {}

    fun returnAdResult(type: String, result: Int, url: String) {}

    /** The page's calls back into the app, under the SDK's own (shrunk) names. */
    interface oooO0oO {
        fun oOOOo0O()
        fun oo0OO0o0(url: String?)
        fun o00o0ooo(url: String?, x: Int, y: Int, width: Int, height: Int)
        fun oooO0oO(url: String?, params: Map<String, String>?)
        fun o0OOOoOo(url: String?): Boolean
        fun o00o0O0(url: String?)
    }
}
