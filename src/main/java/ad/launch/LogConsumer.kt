/*
 * Writes one debug log line for an ad result, which may be null: a decoded message, a separator,
 * then the result's string form.
 */
package ad.launch

import app.home.menu.config.Callback2
import ad.loader.core.entity.AdResult
import app.crash.LogHelper

object LogConsumer : Callback2<AdResult<*>?> {
    override fun accept(result: AdResult<*>?) {
        val s = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 33)
        // inline-encoded string, each byte chained by xor to the one before
        val bs = byteArrayOf()
        // Same backward XOR unchaining as in AdNavigator, over indices 12 down to 1.
        for (i1 in 12 downTo 1) {
            bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
        }
        bs[0] = (199 xor bs[0].toInt()).toByte()
        LogHelper.d(
            s,
            String(bs, Charsets.UTF_8) +
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 44) +
                result
        )
    }
}
