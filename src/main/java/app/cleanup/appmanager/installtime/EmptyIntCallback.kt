/*
 * Item-check listener for AppManagerAdapter that ignores every checked position it receives.
 */
package app.cleanup.appmanager.installtime

import app.cleanup.pager.AppManagerAdapter

class EmptyIntCallback : AppManagerAdapter.OnItemCheckListener {
    override fun onItemChecked(position: Int) {
    }
}
