package app.client.feature.mine.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import app.client.feature.mine.R
import app.client.feature.mine.model.MenuItem

/** Binding of mine_item_menu_apk, one row of the profile page's app menu: a placeholder icon until its kind names one. */
class MineItemMenuApkBinding(root: View) : ViewDataBinding(null, root, 0) {
    val placeholderIcon: ImageView = root.findViewById(R.id.placeholderIcon)
    val wealthIcon: ImageView = root.findViewById(R.id.wealthIcon)
    var item: MenuItem? = null

    fun bindItem(item: MenuItem) {
        this.item = item
    }

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
