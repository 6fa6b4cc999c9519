/*
 * Keeps one shared, thread-safe set of listeners, built on first use through the companion's lazy
 * instance.
 */
package app.cache.registry

import java.util.concurrent.CopyOnWriteArraySet

class ListenerHub {

    @JvmField
    val listeners = CopyOnWriteArraySet<Any>()

    companion object {
        // SYNCHRONIZED mode makes concurrent first callers share a single ListenerHub instead of
        // each building one.
        @JvmField
        val lazyInstance: Lazy<ListenerHub> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ListenerHub() }
    }

}
