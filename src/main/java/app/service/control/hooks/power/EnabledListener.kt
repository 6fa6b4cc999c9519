/*
 * Hears an on/off state each time it changes, as a Boolean.
 */
package app.service.control.hooks.power

interface EnabledListener {
    fun onEnabledChanged(isEnabled: Boolean)
}
