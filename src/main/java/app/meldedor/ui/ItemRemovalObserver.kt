/*
 * Casts each observed value to an Int id and refreshes the fragment's list only when that id is
 * currently selected.
 */
package app.meldedor.ui

import androidx.lifecycle.Observer

class ItemRemovalObserver<T>(val viewModel: DocumentSortFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // The observed LiveData must emit Int values, because any other type makes this cast throw
        // ClassCastException.
        val removedId = value as Int
        if (viewModel.selectedIds.contains(removedId)) {
            DocumentSortFragment.refreshList(viewModel, removedId)
        }
    }
}
