/*
 * Passes this row's fixed position to the host's position listener, when one is set.
 */
package app.cleanup.pager

import android.view.View

class PageClickListener(private val host: ConnectingFragment, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        host.positionClickListener?.onPositionClick(position)
    }
}
