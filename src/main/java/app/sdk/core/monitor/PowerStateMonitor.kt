package app.sdk.core.monitor

import app.service.control.hooks.power.EnabledListener

/** Holds the parties told when the power/keep-alive state turns on or off. */
class PowerStateMonitor {

    @JvmField
    var listeners: ArrayList<EnabledListener>? = null

    object Holder {
        @JvmField
        val instance = PowerStateMonitor()
    }
}
