package app.chat.sync

import android.content.Context
import app.ads.config.AdSettings

class FragmentConfig(
    val context: Context,
    val tag: String,
    val adConfig: AdSettings,
    val enabled: Boolean,
) {
    fun getActivity(): Context? {
        return context
    }

    /** What FragmentLoader reads: the ad settings the config is made with, and the page's source and label (no line of the first commit sets them). */
    val settings: AdSettings
        get() = adConfig
    var source = ""
    var label = ""

}
