package app.base.lib.core.kit.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Runs an award dialog's answer to an ad status on the dialog's main thread, while the dialog lives. */
class AwardViewModel(private val owner: LifecycleOwner) {
    fun dispatch(action: () -> Unit) {
        owner.lifecycleScope.launch { action() }
    }
}
