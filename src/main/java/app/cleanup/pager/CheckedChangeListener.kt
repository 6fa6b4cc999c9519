/*
 * Saves one app row's checked state in the host's selection map, then refreshes the host.
 */
package app.cleanup.pager

import android.widget.CompoundButton

class CheckedChangeListener(private val host: ConnectingFragment, private val position: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Keyed by title, so apps with equal titles share one entry.
        host.selection.checkedMap.put(
            host.apps.elementAt(position).title, isChecked
        )
        host.refresh()
    }
}
