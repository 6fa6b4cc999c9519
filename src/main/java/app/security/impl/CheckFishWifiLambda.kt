/*
 * Suspends for 300 ms, then always reports the check as passed.
 */
package app.security.impl

import kotlinx.coroutines.delay

suspend fun checkFishWifiLambda(): Boolean {
    delay(300L) // 延迟300毫秒
    return true
}
