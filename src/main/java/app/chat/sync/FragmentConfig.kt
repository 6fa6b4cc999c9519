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

}
