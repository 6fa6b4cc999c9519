package app.chat.sync

import android.content.Context
import app.ads.config.AdSettingsDump

/** The content page FragmentLoader emits: made for an activity in its page scope, with its config's source, settings and label. */
class ContentPage(val activity: Context?, val scope: PageScope) {
    var source: String = ""
    internal var settings: AdSettingsDump? = null
    var label: String = ""
}
