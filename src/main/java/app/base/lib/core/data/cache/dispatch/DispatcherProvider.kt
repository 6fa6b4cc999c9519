/*
 * Groups an IO dispatcher and a main dispatcher so callers can take both from one place.
 */
package app.base.lib.core.data.cache.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatcherProvider(val io: CoroutineDispatcher, val main: CoroutineDispatcher) {

    companion object {
        /**
         * The shared pair that get hands out: Dispatchers.IO and Dispatchers.Main.
         */
        private val default = DispatcherProvider(Dispatchers.IO, Dispatchers.Main)

        fun get(): DispatcherProvider = default
    }
}
