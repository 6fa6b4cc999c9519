/*
 * Single-method listener that is called with a Boolean value through onChanged.
 */
package app.ui.callback2

fun interface FlagCallback {
    fun onChanged(value: Boolean)
}
