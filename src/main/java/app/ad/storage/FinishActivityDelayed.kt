/*
 * Waits delayMillis, writes a debug log entry, then finishes the activity; run must be called from
 * a coroutine.
 */
package app.ad.storage

import app.ads.AdLoadActivity
import app.crash.LogHelper
import codec.strings.StringDecoder
import kotlinx.coroutines.delay

class FinishActivityDelayed(
    private val activity: AdLoadActivity,
    private val delayMillis: Long
) {
    suspend fun run() {
        // If the coroutine is cancelled during this wait, the log and finish are skipped.
        delay(delayMillis)
        LogHelper.logDebug(
            StringDecoder.decode(byteArrayOf(), 86),
            StringDecoder.decode(byteArrayOf(), 171)
        )
        activity.finish()
    }
}
