/*
 * Observer that replaces the screen's items with each emitted list, counts how many selected items
 * are still present under the current path, shows that count, and keeps the select-all checkbox
 * and its selected flag in step with it.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import app.gallery.core.util.getResources2
import app.gallery.ui.RecycledFragment as SelectionScreen
import app.gallery.data.RecycledFile

class SelectionCountObserver<T>(val host: SelectionScreen) : Observer<T> {
    override fun onChanged(value: T) {
        @Suppress("UNCHECKED_CAST")
        val files = value as List<RecycledFile>
        host.items.clear()
        host.items.addAll(files)

        // Example: 3 selected items, all still in the list with fileName equal to path, give count
        // 3, matching selectedItems.size.
        var count = 0
        for (item in host.selectedItems) {
            if (files.contains(item) && item.fileName == host.path) {
                if (item.fileName == host.path) {
                    count++
                }
            }
        }

        host.mBinding.countText.text = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 10) + count + "\u5f20"
        // Switches to checked only if every selected item matched, the flag is still false and
        // something is selected, so an empty selection never checks the box.
        if (count == host.selectedItems.size &&
            !host.selected &&
            host.selectedItems.isNotEmpty()) {
            host.mBinding.checkBox.setBackground(
                getResources2().getDrawable(R.drawable.cleanupx_checkbox_selected, null)
            )
            host.selected = true
        } else if (count != host.selectedItems.size&&host.selected) {
            host.mBinding.checkBox.setBackground(
                getResources2().getDrawable(R.drawable.cleanupx_checkbox_white_unselectd, null)
            )
            host.selected = false
        }

        host.adapter.notifyDataSetChanged()
    }
}
