/*
 * Observes the scene's task list and shows each new list in the page's RecyclerView.
 */
package app.scenes.observer

import androidx.lifecycle.Observer
import app.cache.data.NamedAction

/** Puts the scene's tasks into the page's list. */
class TaskListObserver(val fragment: ScenesTaskFragment) : Observer<List<NamedAction>> {
    override fun onChanged(value: List<NamedAction>) {
        // Attaches the shared store only once; later lists reuse it.
        if (fragment.binding.recyclerView.adapter == null) {
            fragment.binding.recyclerView.adapter = fragment.store
        }
        fragment.store.setData(value)
        // Redraws every row, because setData replaces the list as a whole.
        fragment.store.notifyDataSetChanged()
    }
}
