/*
 * Suspends for 700 milliseconds, then always reports readiness by returning true.
 */
package app.clean.action

import kotlinx.coroutines.delay

class DelayedReadyLambda {
    suspend operator fun invoke(): Boolean {
        delay(700)
        return true
    }
}
