/*
 * Both properties return Dispatchers.IO, and io is also static for Java callers.
 */
package concurrency.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object AppDispatchers {
    @JvmStatic
    val io: CoroutineDispatcher
        get() = Dispatchers.IO

    val IO: CoroutineDispatcher
        get() = Dispatchers.IO
}
