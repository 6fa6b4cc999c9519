// Stands in for the vimedia SDK's configuration store, its game/MM configuration and its control strategy (AppConfig,
// MMConfig, ControlStrategy): no SDK is here, so no configuration has arrived (no codes) and the attribution match
// listeners are kept but never answered.
package app.base.config.remote.store

import android.content.Context
import ad.sdk.callback.cfgCallback
import app.base.config.remote.store.control.CloudControl

class AppConfig private constructor() {

    interface MatchListener {
        fun onResult(channel: String, switchVal: String)
    }

    val configCallBacks: MutableList<cfgCallback> = ArrayList()
    val adCfgCode: Any? = null
    val mmCfgCode: Any? = null
    private val matchListeners: MutableList<MatchListener> = ArrayList()

    fun addMatchListener(listener: MatchListener) {
        matchListeners.add(listener)
    }

    companion object {
        private val instance = AppConfig()

        @JvmStatic
        fun getInstance(): AppConfig = instance
    }
}

class ControlStrategy(val control: CloudControl, val extra: Any?)

object MMConfig {
    @JvmStatic
    fun init(context: Context, strategy: ControlStrategy) {
    }
}
