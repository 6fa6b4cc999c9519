/*
 * Five callbacks that CompositeListener and SafeCompositeListener forward to implementations.
 */
package app.ad.storage

interface Listener {
    fun onEnabledChanged(enabled: Boolean)
    fun onRefresh()
    fun onError(throwable: Throwable)
    fun onResume()
    fun onStart()
}
