package app.meldedor.ui

import android.view.View
import app.tab.state.SelectionStore

/** Clean: asks to confirm, then deletes the picked documents one by one and drops each deleted one from the pick. */
class CleanClickListener(private val fragment: DocumentCleanFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val store = SelectionStore.getInstance()
        val selected = store.selectedItems.toMutableList()
        if (selected.isEmpty()) return
        fragment.tabFactory.showNormalDialog(fragment.requireActivity(), selected, {
            selected.filter { DocumentCleanFragment.removal(fragment, it) }.forEach { store.removeSelection(it) }
        }, {}, "")
    }
}
