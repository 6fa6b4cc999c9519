package app.gallery.ui

import app.web.title.SelectionManager

class DragResetAction(val host: RemoveStatusHandler) : () -> Unit {
    override fun invoke() {
        SelectionManager.applySelection(host.selection, host.item)
    }
}
