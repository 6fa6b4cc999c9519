/*
 * Finds the tool card's icon and title once, when built, for the adapter to fill. No layout
 * expressions run, since the binding overrides report no pending work and bind nothing.
 */
package app.core.wifi.home.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of wifi_item_menu_home_plus, a tool card of the Wi-Fi home: icon and title. */
class MenuHomePlusItemViews(root: View) : ViewDataBinding(null, root, 0) {
    val icon: ImageView = root.findViewById(R.id.menu_home_plus_icon)
    val title: TextView = root.findViewById(R.id.menu_home_plus_title)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
