/*
 * Receives AppManagerAdapter item-check callbacks and does nothing with the position.
 */
package app.cleanup.appmanager.installtime

import app.cleanup.pager.AppManagerAdapter

class EmptyIntCallbackSecond : AppManagerAdapter.OnItemCheckListener {
    override fun onItemChecked(position: Int) {
    }
}
