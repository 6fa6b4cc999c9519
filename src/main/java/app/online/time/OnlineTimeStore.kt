/*
 * Loads a long from the work preferences and keeps it in memory after the first non-zero read.
 */
package app.online.time

import app.base.data.local.prefs.work.WorkPrefs
import codec.strings.StringDecoder as StringCodec
import codec.strings.StringDecoder as TextDecoder

object OnlineTimeStore {

    private var cachedTime: Long = 0

    init {
        // Decoded once at class load; the results are not kept.
        TextDecoder.decode(byteArrayOf(), 76)
        StringCodec.decode(byteArrayOf(), 101)
    }

    fun loadTime(): Long {
        // Zero marks the value as not loaded yet, so a stored 0 is read again on every call.
        if (cachedTime == 0L) {
            cachedTime = WorkPrefs.getLong(StringCodec.decode(byteArrayOf(), 217), 0L)
        }
        return cachedTime
    }
}
