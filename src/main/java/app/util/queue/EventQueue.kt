/*
 * Wraps a ConcurrentLinkedQueue exposed as a plain Java field, and callers add and remove items on
 * it directly.
 */
package app.util.queue

import codec.strings.StringDecoder as TextDecoder
import java.util.concurrent.ConcurrentLinkedQueue

class EventQueue<T> {
    @JvmField
    val queue: ConcurrentLinkedQueue<T> = ConcurrentLinkedQueue<T>()

    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 231)
        }
    }
}
