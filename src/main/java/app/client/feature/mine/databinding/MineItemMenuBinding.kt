/*
 * Writes a menu item's badge on bind and keeps the item; the icon and animation views are left
 * untouched.
 */
package app.client.feature.mine.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.client.feature.mine.R
import app.parcel.Item
import com.airbnb.lottie.LottieAnimationView

/** Binding of mine_item_menu, one profile menu row: its icon or animation and its badge (the item's text or count). */
class MineItemMenuBinding(root: View) : ViewDataBinding(null, root, 0) {
    val iconView: ImageView = root.findViewById(R.id.iconView)
    val lottieView: LottieAnimationView = root.findViewById(R.id.lottieView)
    val badgeView: TextView = root.findViewById(R.id.badgeView)
    var item: Item? = null

    fun bind(item: Item) {
        this.item = item
        // A non-empty body wins over the count: body "New" shows "New", while body "" with count 3
        // shows "3".
        badgeView.text = if (item.body.isNotEmpty()) item.body else item.count.toString()
        // Hidden only when the count is 0 and the body is empty, as in body "" with count 0, whose
        // text "0" is set but not shown.
        badgeView.visibility = if (item.count != 0 || item.body.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
