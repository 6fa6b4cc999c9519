package app.cleanup.pager

import android.widget.CompoundButton
import oooo00o.o0o0O.o0OOOoOo_2

class CheckedChangeListener(private val host: ConnectingFragment, private val position: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        host.selection.checkedMap.put(
            o0OOOoOo_2.ooOooOO0(host.apps, position).title, isChecked
        )
        host.refresh()
    }
}
