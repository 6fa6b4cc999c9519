/*
 * Binds the included tip line's text view, found once by id under the given root. With no local
 * fields or expressions, the data-binding hooks do nothing.
 */
package com.app.tracking.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of scenes_common_include_watch_tip, the tip line a scene page includes. */
class WatchTipIncludeBinding(root: View) : ViewDataBinding(null, root, 0) {
    val tvRemind: TextView = root.findViewById(R.id.scene_tip_text)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
