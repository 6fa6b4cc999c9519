/*
 * Starts a coroutine in a view model's viewModelScope, so clearing the view model cancels it. Any
 * throwable from the block is printed instead of propagated, and the returned Job lets callers
 * cancel it.
 */
package app.device.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ScopeLauncher {

    fun <T> launch(viewModel: ViewModel, holder: suspend () -> T): Job {
        return viewModel.viewModelScope.launch {
            try {
                holder.invoke()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }
}

/** [ScopeLauncher.launch] as the view models call it on themselves. */
fun ViewModel.launch(holder: suspend () -> Unit): Job = ScopeLauncher.launch(this, holder)
