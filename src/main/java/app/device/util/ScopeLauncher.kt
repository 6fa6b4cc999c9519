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
