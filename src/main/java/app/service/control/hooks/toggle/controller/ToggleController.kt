package app.service.control.hooks.toggle.controller

import app.boot.device.Toggle

/** The module's on/off switch; registerReceivers() works only while it is on. */
object ToggleController {

    @JvmStatic
    fun onEnabled() {
        Toggle.enabled.set(true)
    }

    @JvmStatic
    fun onDisabled() {
        Toggle.enabled.set(false)
    }
}
