package app.framework.android.base.di.holder

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Runs work on the main thread for as long as its owner lives. */
class AdTmplImageTextBinding(private val owner: LifecycleOwner) {
    fun post(task: Runnable) {
        owner.lifecycleScope.launch { task.run() }
    }
}
