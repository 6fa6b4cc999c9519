/*
 * Handles a load failure for NewsFragment by logging the throwable with a built message, passing
 * it to showLoadResult, then ending the feed controller's loading.
 */
package app.chat.sync

import app.base.log.Logs
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer<T : Any>(val host: NewsFragment) : Consumer<T> {
    override fun accept(t: T) {
        val msg = t as Throwable
        // the log message is stored XOR-chained and decoded in place
        val bs = byteArrayOf()
        var i1 = 24
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        // Index 0 has no earlier byte to chain from, so it uses a fixed XOR with 22.
        bs[0] = (22 xor bs[0].toInt()).toByte()
        Logs.error(msg, String(bs, Charsets.UTF_8))
        host.showLoadResult(true, msg)
        host.feedController.finishLoading()
    }

}
