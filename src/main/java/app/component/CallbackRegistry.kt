package app.component

import android.util.ArrayMap
import o00o00.oooO0oO.oooO0oO.o00o0ooo.o0OOOoOo_2

class CallbackRegistry<CB : Any> {
    // Callbacks keyed by their hash code, so the same one is registered only once.
    private val callbacks = ArrayMap<Int, CB>()

    fun add(o: CB) {
        synchronized(callbacks) {
            val id = o.hashCode()
            if (!callbacks.containsKey(id)) {
                callbacks.put(id, o)
            }
        }
    }

    fun dispatch(callback: o0OOOoOo_2<CB>) {
        synchronized(callbacks) {
            val size = callbacks.size
            for (i in 0 until size) {
                val cb = callbacks.valueAt(i)
                try {
                    callback.accept(cb)
                } catch (t: Exception) {
                    t.printStackTrace()
                }
            }
        }
    }
}
