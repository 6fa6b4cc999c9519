/*
 * Creates a ClearCacheAction for every request, whatever modelClass asks for, through an unchecked
 * cast.
 */
package app.widget.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class WidgetViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ClearCacheAction() as T
    }
}
