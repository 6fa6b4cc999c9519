/*
 * ClearListener whose onClear ignores the status it receives and does nothing.
 */
package app.cleanup.appmanager.installtime

import app.cleanup.appmanager.ui.listener.ClearListener

class NoOpIntCallback : ClearListener {
    override fun onClear(status: Int) {
        // Do nothing
    }
}
