package support.lifecycle.scope.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object ViewModelExt {
    /** The view model's own scope: its work ends when the view model is cleared. */
    fun getScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** Runs [block] in the view model's scope. */
    fun launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit) = viewModel.viewModelScope.launch(block = block)
}
