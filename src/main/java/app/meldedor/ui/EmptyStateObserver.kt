package app.meldedor.ui

import androidx.lifecycle.Observer

class EmptyStateObserver<T>(private val fragment: DocumentCleanFragment) : Observer<MutableList<Any?>> {

    override fun onChanged(newTextList: MutableList<Any?>) {
        if (newTextList.isEmpty()) {
            fragment.binding.statusText.isClickable = false
            fragment.binding.statusText.apply {
                alpha = 0.5f
            }
            fragment.binding.actionText.apply {
                isClickable = false
            }
            fragment.binding.actionText.apply {
                alpha = 0.5f
            }
        } else {
            fragment.binding.statusText.isClickable = true
            fragment.binding.statusText.apply {
                alpha = 1.0f
            }
            fragment.binding.actionText.isClickable = true
            fragment.binding.actionText.apply {
                alpha = 1.0f
            }
        }
    }
}
