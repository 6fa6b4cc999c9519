/*
 * Launches suspend blocks on one shared, lazily created MainScope; any throwable a block raises is
 * printed rather than propagated.
 */
package app.storage.util

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * CoroutineLauncher — wraps scope launch calls with error handling.
 */
object CoroutineLauncher {
    private val scopeLazy = lazy { MainScope() }

    fun <T> launch(block: suspend () -> T): Job =
        scopeLazy.value.launch {
            try { block() } catch (e: Throwable) { e.printStackTrace() }
        }
}
