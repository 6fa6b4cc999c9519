/*
 * A Consumer that FeedViewModel.reload attaches with doOnSubscribe. When a load is subscribed, it
 * writes one fixed debug message through the AdPrefs logger and ignores the Disposable it is
 * handed.
 */
package app.chat.sync

import app.ad.storage.AdPrefs
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

object StatusLogger : Consumer<Disposable> {
    @Throws(Exception::class)
    override fun accept(disposable: Disposable) {
        val logger = AdPrefs.logger()
        // Decode the log text in place
        val bytes = byteArrayOf()
        var index = 21
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (87 xor bytes[0].toInt()).toByte()
        logger.debug(String(bytes, Charsets.UTF_8))
    }
}
