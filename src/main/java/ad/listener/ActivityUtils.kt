/*
 * Runs one timeout at a time for a subclass: startTimer cancels any pending countdown and, for a
 * positive delay, starts a main-thread coroutine that calls onTimeout when the delay ends, while
 * cancelTimer stops it early.
 */
package ad.listener

import ad.loader.core.ConfigKeyProvider
import logging.impl.log
import codec.strings.StringDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import codec.strings.StringDecoder as TextCipher

abstract class ActivityUtils {
    @JvmField
    var timerJob: Job? = null

    fun startTimer(timeoutMillis: Long) {
        ConfigKeyProvider.log(StringDecoder.decode(byteArrayOf(), 79), StringDecoder.decode(byteArrayOf(), 128) + timeoutMillis)
        // Cancelling before the range check means a zero or negative timeout still stops the old
        // countdown and starts none.
        timerJob?.cancel()
        if (timeoutMillis <= 0) return

        timerJob = GlobalScope.launch(Dispatchers.Main) {
            delay(timeoutMillis)
            ConfigKeyProvider.log(TextCipher.decode(byteArrayOf(), 49), TextCipher.decode(byteArrayOf(), 9))
            onTimeout()
        }
    }

    abstract fun onTimeout()

    fun cancelTimer() {
        if (timerJob == null) return
        ConfigKeyProvider.log(TextCipher.decode(byteArrayOf(), 195), StringDecoder.decode(byteArrayOf(), 18))
        timerJob?.cancel()
        timerJob = null
    }
}
