/*
 * Suspends the caller's coroutine 700 ms, then always returns true.
 */
package app.clean.action

import kotlinx.coroutines.delay

suspend fun DelayCoroutine(): Boolean {
    delay(700)
    return true
}
