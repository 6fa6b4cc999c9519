/*
 * Passes each enabled-state change to the boolean callback held by ActivityUtils, if one is set,
 * and then tells ToggleController about the change in either direction.
 */
package app.boot.device

import app.core.ui.base.events.registry.ActivityUtils
import app.service.control.hooks.power.EnabledListener
import app.service.control.hooks.toggle.controller.ToggleController
import codec.strings.StringDecoder as ByteDecoder

class PowerListener : EnabledListener {

    override fun onEnabledChanged(isEnabled: Boolean) {
        val boolCallback = ActivityUtils.getInstance().boolCallback
        boolCallback?.onChanged(isEnabled)
        // The callback always runs before the controller learns of the change.
        if (isEnabled) {
            ToggleController.onEnabled()
        } else {
            ToggleController.onDisabled()
        }
    }

    companion object {
        private val TAG = ByteDecoder.decode(byteArrayOf(), 12)
    }
}
