/*
 * Keeps a set of callbacks of one type, deduplicated by hash code, and runs a given action on each
 * of them under a single lock.
 */
package app.component

import android.util.ArrayMap
import io.reactivex.rxjava3.functions.Consumer

class CallbackRegistry<CB : Any> {
    // Callbacks keyed by their hash code, so the same one is registered only once.
    val callbacks = ArrayMap<Int, CB>()

    fun add(o: CB) {
        synchronized(callbacks) {
            val id = o.hashCode()
            if (!callbacks.containsKey(id)) {
                callbacks.put(id, o)
            }
        }
    }

    fun dispatch(callback: Consumer<CB>) {
        synchronized(callbacks) {
            val size = callbacks.size
            for (i in 0 until size) {
                val cb = callbacks.valueAt(i)
                // An exception thrown by one callback is printed and the loop goes on, so the
                // callbacks after it still run.
                try {
                    callback.accept(cb)
                } catch (t: Exception) {
                    t.printStackTrace()
                }
            }
        }
    }
}
