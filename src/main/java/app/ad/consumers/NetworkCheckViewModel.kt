/*
 * Bridges a fragment callback into a coroutine: each call resumes the held continuation with the
 * Boolean result and ignores the fragment.
 */
package app.ad.consumers

import androidx.fragment.app.Fragment
import app.home.menu.config.BiCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class NetworkCheckViewModel<T, O>(@JvmField val continuation: Continuation<Boolean?>) : BiCallback<Fragment?, Boolean?> {
    override fun call(fragment: Fragment?, result: Boolean?) {
        continuation.resume(result)
    }
}
