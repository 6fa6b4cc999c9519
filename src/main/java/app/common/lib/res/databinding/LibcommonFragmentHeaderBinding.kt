/*
 * A data binding over the header layout that finds each header view by id once, when it is
 * constructed. It binds no variables, so its binding overrides report nothing pending and do
 * nothing.
 */
package app.common.lib.res.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.lsyandroiddc.cqgctsalloy.uu.R

class LibcommonFragmentHeaderBinding(root: View) : ViewDataBinding(null, root, 0) {
    val imageBackground: View = root.findViewById(R.id.header_image_background)
    val icon: ImageView = root.findViewById(R.id.header_icon)
    val title: TextView = root.findViewById(R.id.header_title)
    val subtitle: TextView = root.findViewById(R.id.header_subtitle)
    val money: TextView = root.findViewById(R.id.header_money)
    val ivGoldIcon: ImageView = root.findViewById(R.id.header_gold_icon)
    val withdraw: View = root.findViewById(R.id.header_withdraw)
    val go2Cornucopia: TextView = root.findViewById(R.id.header_go2_cornucopia)

    /**
     * With no variables or observed fields there is nothing to invalidate, execute or react to, so
     * each of these overrides is a no-op.
     */
    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
