/*
 * Passes each enabled-state change to the boolean callback held by ActivityUtils, if one is set,
 * and then calls ToggleController.onDisabled when disabling.
 */
package app.boot.device

import app.core.ui.base.events.registry.ActivityUtils
import app.service.control.hooks.power.EnabledListener as ToggleListener
import app.service.control.hooks.toggle.controller.ToggleController
import codec.strings.StringDecoder

class Callback2 : ToggleListener {

    override fun onEnabledChanged(isEnabled: Boolean) {
        val tag = ActivityUtils.getInstance().boolCallback
        tag?.onChanged(isEnabled)
        // Enabling reaches only the callback and makes no controller call.
        if (!isEnabled) {
            ToggleController.onDisabled()
        }
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 104)
    }
}
