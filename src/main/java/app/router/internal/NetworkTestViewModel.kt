/*
 * The contract Navigator forwards to: setup and teardown, a binding, two intent-launching methods,
 * status getters, and registration of NetworkCheckViewModel listeners.
 */
package app.router.internal

import android.content.Context
import android.content.Intent

interface NetworkTestViewModel {
    fun initialize(context: Context)
    fun clear()
    fun getBinding(): EsContentAdViewBinding
    fun openIntent(context: Context, intent: Intent)

    fun openIntentFallback(context: Context, intent: Intent)

    fun getVersion(): String
    fun isEnabled(): Boolean
    fun getLabel(): String

    fun reset()
    fun addListener(listener: NetworkCheckViewModel)
    fun removeListener(listener: NetworkCheckViewModel)
}
