package app.core.wifi.home.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.model.ItemState
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of wifi_item_menu_home, a scene shortcut of the Wi-Fi home: icon, title and subtitle. */
class MenuHomeItemViews(root: View) : ViewDataBinding(null, root, 0) {
    val icon: ImageView = root.findViewById(R.id.menu_home_icon)
    val title: TextView = root.findViewById(R.id.menu_home_title)
    val subtitle: TextView = root.findViewById(R.id.menu_home_subtitle)

    /** The layout's item variable; the layout's expressions are not in the first commit, so nothing is bound from it. */
    private var item: ItemState? = null

    fun bind(item: ItemState) {
        this.item = item
    }

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
