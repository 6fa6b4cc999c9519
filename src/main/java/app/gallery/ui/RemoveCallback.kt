/*
 * When invoked, reads the host's SelectionManager and item at that moment and passes both to
 * SelectionManager.applySelection.
 */
package app.gallery.ui

import app.web.title.SelectionManager

class RemoveCallback(val host: RemoveStatusHandler) : () -> Unit {
    override fun invoke() {
        SelectionManager.applySelection(host.SelectionManager, host.item)
    }
}
