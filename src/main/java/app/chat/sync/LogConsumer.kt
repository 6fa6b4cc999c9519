/*
 * Consumer that, when given a Disposable, writes a string rebuilt from a byte buffer to the shared
 * store's log and ignores the Disposable.
 */
package app.chat.sync

import app.ad.storage.AdPrefs as StoreHolder
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

object LogConsumer : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        val store = StoreHolder.instance.store
        val bs = byteArrayOf()
        // Undoes the XOR chaining of the bytes in place
        for (i1 in 26 downTo 1) {
            bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
        }
        // XOR with zero leaves the first byte unchanged.
        bs[0] = (bs[0].toInt() xor 0).toByte()
        store.log(String(bs, Charsets.UTF_8))
    }
}
