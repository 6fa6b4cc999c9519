/*
 * Adapts two lambdas to the confirm dialog's listener, so each dialog button runs the matching
 * caller-supplied action.
 */
package app.gallery.ui

import app.cleanup.dialog.RecycledConfirmDialog

class ActionPair(
        val deleteAction: () -> Unit,
        val cancelAction: () -> Unit
    ) : RecycledConfirmDialog.ConfirmListener {
        override fun delete() {
            deleteAction.invoke()
        }

        override fun cancel() {
            cancelAction.invoke()
        }
    }
