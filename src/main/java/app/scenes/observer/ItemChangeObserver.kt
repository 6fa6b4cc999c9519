package app.scenes.observer

import androidx.lifecycle.Observer

/** Redraws the task row whose state changed. */
class ItemChangeObserver(val fragment: ScenesTaskFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.store.notifyItemChanged(value)
    }
}
