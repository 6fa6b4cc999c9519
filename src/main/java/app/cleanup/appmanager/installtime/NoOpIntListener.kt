/*
 * ClearListener that accepts any onClear value and performs no action.
 */
package app.cleanup.appmanager.installtime

import app.cleanup.appmanager.ui.listener.ClearListener

class NoOpIntListener : ClearListener {
    override fun onClear(t: Int) {
        // Do nothing
    }
}
