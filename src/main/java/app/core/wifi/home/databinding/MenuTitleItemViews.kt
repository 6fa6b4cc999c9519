/*
 * Finds the group title's text view once, when built. The binding overrides do nothing, so the
 * text shown is only what callers write to it.
 */
package app.core.wifi.home.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of wifi_item_menu_title, a group title of the Wi-Fi home's menu. */
class MenuTitleItemViews(root: View) : ViewDataBinding(null, root, 0) {
    val title: TextView = root.findViewById(R.id.menu_title_text)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
