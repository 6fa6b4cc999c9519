/*
 * Refreshes the owner's list when an emitted Int is among its itemIds; other values are ignored.
 */
package app.meldedor.ui

import app.meldedor.cleanup.ui.CleanupPageFragment as CyleLorFragment
import shared.lifecycle.LiveDataObserver

class SelectionObserver<T>(
    val owner: CyleLorFragment
) : LiveDataObserver<Any> {

    override fun onChanged(value: Any?) {
        val integer = value as Int?
        if (owner.itemIds.contains(integer)) {
            val owner = this.owner
            // The !! throws only if itemIds contains null and null was emitted.
            owner.updateList(integer!!)
        }
    }
}
