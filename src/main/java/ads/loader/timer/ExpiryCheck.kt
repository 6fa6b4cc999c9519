package ads.loader.timer

import android.util.Log
import codec.strings.StringDecoder as StringCodec
import o00o00.oooO0oO.oooO0oO.o00o0ooo.o0o0O

internal class ExpiryCheck<T, R>(private val self: AdLoader<*>) : o0o0O<T, R> {
    override fun apply(unused: T): R {
        val instance = self
        val expired: Boolean
        if (System.currentTimeMillis() - instance.lastLoadTime > instance.refreshInterval) {
            Log.d(StringCodec.decode(byteArrayOf(), 204), StringCodec.decode(byteArrayOf(), 114))
            expired = true
        } else {
            expired = false
        }
        return java.lang.Boolean.valueOf(expired) as R
    }
}
