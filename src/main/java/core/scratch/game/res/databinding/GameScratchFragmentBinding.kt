/*
 * Wraps game_scratch_fragment_mirorio as a ViewDataBinding with no bound variables. It looks up
 * the toolbar and wraps the scratch_views subtree in a ScratchLayoutBinding, and its binding hooks
 * do nothing.
 */
package core.scratch.game.res.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.lsyandroiddc.cqgctsalloy.uu.R
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar

class GameScratchFragmentBinding(root: View) : ViewDataBinding(null, root, 0) {
    /** The binding as the module mapper makes it. */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(root)

    val toolbar: CommonHeaderToolbar = root.findViewById(R.id.scratch_toolbar)
    /**
     * ScratchLayoutBinding casts its root to FrameLayout, so the scratch_views view must be one.
     */
    val views: ScratchLayoutBinding = ScratchLayoutBinding(root.findViewById(R.id.scratch_views))

    override fun invalidateAll() {}

    /**
     * Reporting no pending bindings makes executePendingBindings return without work.
     */
    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            GameScratchFragmentBinding(inflater.inflate(R.layout.game_scratch_fragment_mirorio, parent, attachToParent))
    }
}
