// Stands in for the Baidu ad SDK's landing-page activity (com.baidu.mobads.sdk.api.AppActivity): only the switch
// that lets its pages show over the lock screen, kept and read back.
package com.baidu.mobads.sdk.api

object AppActivity {
    @JvmStatic
    var showWhenLocked = false
        private set

    @JvmStatic
    fun canLpShowWhenLocked(show: Boolean) {
        showWhenLocked = show
    }
}
