/*
 * AppManagerAdapter item-check listener whose callback body is empty, discarding the position.
 */
package app.cleanup.appmanager.installtime

import app.cleanup.pager.AppManagerAdapter

class EmptyIntCallbackThird : AppManagerAdapter.OnItemCheckListener {
    override fun onItemChecked(position: Int) {
    }
}
