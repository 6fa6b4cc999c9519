/*
 * Click listener that closes the given activity by calling finish() on any click, whichever view
 * was clicked.
 */
package app.cleanup.appmanager.installtime

import android.view.View
import app.manager.AppManagerActivity

class FinishClickListener(
    host: AppManagerActivity
) : View.OnClickListener {
    @JvmField
    val host: AppManagerActivity

    init {
        this.host = host
    }

    override fun onClick(v: View?) {
        host.finish()
    }
}
