/*
 * Maps any upstream item to a Boolean, ignoring the item itself. The result is true once more than
 * refreshInterval milliseconds have passed since the host's lastLoadTime.
 */
package ads.loader.timer

import android.util.Log
import codec.strings.StringDecoder as StringCodec
import io.reactivex.rxjava3.functions.Function

internal class ExpiryCheck<T : Any, R : Any>(private val self: AdLoader<*>) : Function<T, R> {
    override fun apply(unused: T): R {
        val instance = self
        val expired: Boolean
        // An elapsed time exactly equal to the interval still counts as not expired.
        if (System.currentTimeMillis() - instance.lastLoadTime > instance.refreshInterval) {
            Log.d(StringCodec.decode(byteArrayOf(), 204), StringCodec.decode(byteArrayOf(), 114))
            expired = true
        } else {
            expired = false
        }
        return java.lang.Boolean.valueOf(expired) as R
    }
}
