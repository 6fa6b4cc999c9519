/*
 * Wraps a fixed Long so every call hands back that same value.
 */
package app.ads.config

import java.util.concurrent.Callable

class ConstantLongCallable<V>(@JvmField val value: Long) : Callable<Long> {
    override fun call(): Long {
        return value
    }
}
