/*
 * Waits five seconds, logs, then cancels the view model's download manager, returning null when
 * there is none.
 */
package app.networktest

import app.shell.Logger
import kotlinx.coroutines.delay

suspend fun downloadTimeoutCoroutine(viewModel : NetworkTestViewModel
) : Unit? {
    delay(5000)
    Logger.logInfo(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 50),
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 205))
    return viewModel.downloadManager?.cancel()
}
