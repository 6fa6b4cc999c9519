package support.lifecycle.scope.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

object ViewModelExt {
    /** The view model's own scope: its work ends when the view model is cleared. */
    fun getScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
