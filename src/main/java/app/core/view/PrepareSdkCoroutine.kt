/*
 * Waits for the manager's timeout, then stops the session with true; cancelling the coroutine
 * during delay skips the stop.
 */
package app.core.view

import app.crash.LogHelper
import codec.strings.StringDecoder as StringCipher
import kotlinx.coroutines.delay
import codec.strings.StringDecoder

internal suspend fun SessionManager.prepareSdk() {
    val timeoutMillis = getTimeoutMillis()
    LogHelper.logDebug(StringCipher.decrypt(byteArrayOf(), 197), StringDecoder.decode(byteArrayOf(), 17) + timeoutMillis)
    delay(timeoutMillis)
    stopSession(StringCipher.decrypt(byteArrayOf(), 201), true)
}
