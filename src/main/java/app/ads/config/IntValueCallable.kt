/*
 * Wraps a fixed Int so it can be passed wherever a Callable is expected.
 */
package app.ads.config

import java.util.concurrent.Callable

class IntValueCallable<V>(@JvmField val value: Int) : Callable<Int> {
    override fun call(): Int = value
}
