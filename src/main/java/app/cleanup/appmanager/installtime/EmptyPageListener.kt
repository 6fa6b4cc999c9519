package app.cleanup.appmanager.installtime

import app.cleanup.pager.AppManagerAdapter

class EmptyPageListener : AppManagerAdapter.OnItemCheckListener {
    // Item checks are ignored here.
    override fun onItemChecked(position: Int) {
    }
}
