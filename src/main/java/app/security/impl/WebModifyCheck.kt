/*
 * Suspends the coroutine for 300 milliseconds, then returns true.
 */
package app.security.impl

import kotlinx.coroutines.delay

class WebModifyCheck {
    suspend fun check(): Boolean {
        delay(300)
        return true
    }
}
