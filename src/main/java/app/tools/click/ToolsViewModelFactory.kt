/*
 * Creates the tool-menu view model for the lifecycle provider, giving each new instance its own
 * ToolListProvider as the source, and rejects any other requested class with an exception.
 */
package app.tools.click

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cleanup.tools.ToolListProvider

/** Factory that creates a [ToolsViewModel] backed by a [ToolListProvider]. */
class ToolsViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes whenever ToolsViewModel is the requested class or a subtype of it, so a
        // request for ViewModel itself also gets a ToolsViewModel.
        if (modelClass.isAssignableFrom(ToolsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ToolsViewModel(ToolListProvider()) as T
        }
        throw IllegalArgumentException(
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 171)
        )
    }
}
