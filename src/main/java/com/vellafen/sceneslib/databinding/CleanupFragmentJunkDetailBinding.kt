/*
 * Finds recyclerView and btnClean in the root by id once, when the binding is made; there are no
 * bound variables, so the data-binding hooks do nothing and report no pending work.
 */
package com.vellafen.sceneslib.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.vellafen.sceneslib.R

class CleanupFragmentJunkDetailBinding(root: View) : ViewDataBinding(null, root, 0) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val btnClean: TextView = root.findViewById(R.id.btnClean)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
