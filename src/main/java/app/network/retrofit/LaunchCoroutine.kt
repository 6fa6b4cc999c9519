/*
 * Runs the block directly in the caller's coroutine and prints any throwable instead of passing it
 * on.
 */
package app.network.retrofit

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.launchCoroutine(
    block: suspend () -> Unit
) {
    try {
        block()
    } catch (t: Throwable) {
        t.printStackTrace()
    }
}
