/*
 * Single-method listener that receives a Boolean value through onChanged.
 */
package app.ui.callback2

fun interface BoolCallback {
    fun onChanged(value: Boolean)
}
