/*
 * Gives view models a launch helper that runs a suspend block in viewModelScope, printing and
 * swallowing any Throwable.
 */
package app.base.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class ApiViewModel : ViewModel() {

    fun <T> launch(
        block: suspend () -> T
    ): Job {
        // The job is cancelled when the view model is cleared, and the block's result T is
        // discarded.
        return viewModelScope.launch {
            try {
                block.invoke()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

}
