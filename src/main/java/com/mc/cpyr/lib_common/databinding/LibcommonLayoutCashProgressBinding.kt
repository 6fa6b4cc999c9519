/*
 * Binds the two-bar cash progress layout. An ObservableField handed in through progress holds one
 * number, and executeBindings splits it across the two bars.
 */
package com.mc.cpyr.lib_common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.mc.cpyr.lib_common.R

class LibcommonLayoutCashProgressBinding(root: View) : ViewDataBinding(null, root, 0) {
    val progressBar: ProgressBar = root.findViewById(R.id.cash_progress_first)
    val bar: ProgressBar = root.findViewById(R.id.cash_progress_second)
    val label: TextView = root.findViewById(R.id.cash_progress_label)

    var progress: ObservableField<Int>? = null

    override fun invalidateAll() {}

    /**
     * Counts as pending for as long as a field is set, not only after it changes.
     */
    override fun hasPendingBindings(): Boolean = progress != null

    // The first bar takes the progress up to its maximum, the second one the rest.
    override fun executeBindings() {
        // An unset field or an empty value counts as 0.
        val value = progress?.get() ?: 0
        progressBar.progress = minOf(value, progressBar.max)
        // Example: with a first-bar max of 100, a value of 130 shows 100 and 30, and 40 shows 40
        // and 0.
        bar.progress = maxOf(value - progressBar.max, 0)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LibcommonLayoutCashProgressBinding(inflater.inflate(R.layout.libcommon_layout_cash_progress, parent, attachToParent))
    }
}
