/*
 * Keeps a persistent counter under the lock-screen tag key. The stored value is awaited before the
 * incremented value is written back.
 */
package app.ad.storage

import app.base.util.storage.pref.core.kv.Preferences
import support.async.core.ext.awaitValue

suspend fun chargeState(reset: Boolean) {
    val tag = LockScreenManager.lockScreenTag
    // With reset the read is skipped, so the stored value becomes 1, not 0; otherwise a missing
    // key reads as 0 and also becomes 1.
    val count = if (reset) 0 else {
        Preferences.getStore().getInt(tag, 0).awaitValue() as Int
    }
    Preferences.getStore().putInt(tag, count + 1).awaitValue()
}
