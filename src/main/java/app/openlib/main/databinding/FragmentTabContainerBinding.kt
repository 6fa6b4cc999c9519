/*
 * Gives typed access to the views of the tab container layout: inflate inflates it and the
 * constructor looks up each view by id in declaration order. It binds no data, so every override
 * is an empty hook.
 */
package app.openlib.main.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.lsyandroiddc.cqgctsalloy.uu.R

/**
 * Built with no binding component and no observed fields; if inflate attaches to the parent, the
 * lookups run from that parent.
 */
class FragmentTabContainerBinding(root: View) : ViewDataBinding(null, root, 0) {
    val tabContainer: View = root.findViewById(R.id.tab_container)
    val tabLayout: LinearLayout = root.findViewById(R.id.tab_layout)
    val dividerView: View = root.findViewById(R.id.divider_view)
    val linearLayout: LinearLayout = root.findViewById(R.id.linear_layout)
    val messageView: TextView = root.findViewById(R.id.message_view)
    val frameLayout: FrameLayout = root.findViewById(R.id.frame_layout)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentTabContainerBinding(inflater.inflate(R.layout.fragment_tab_container, parent, attachToParent))
    }
}
