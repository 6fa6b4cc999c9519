/*
 * Passes the Boolean second argument of a two-argument callback back to a waiting coroutine as its
 * result.
 */
package app.ad.consumers

import androidx.fragment.app.Fragment
import app.home.menu.config.BiCallback
import kotlin.coroutines.Continuation

class FragmentResumeCallback<T, O>(val continuation: Continuation<Boolean>) : BiCallback<Any, Any> {
    override fun call(first: Any, second: Any) {
        val fragment = first as Fragment
        // Any value other than a Boolean fails this cast before the continuation is resumed.
        val result = second as Boolean
        continuation.resumeWith(Result.success(result))
    }
}
