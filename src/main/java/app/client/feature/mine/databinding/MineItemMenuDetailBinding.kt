/*
 * Fills a detail row from one tagged entry: the key always, then either the value text or the
 * avatar, depending on the type.
 */
package app.client.feature.mine.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.client.feature.mine.R
import app.model.descriptor.AdCacheEntry as Tagged

/** Binding of mine_item_menu_detail, one row of the profile details: its name, its value or (type 1) the avatar. */
class MineItemMenuDetailBinding(root: View) : ViewDataBinding(null, root, 0) {
    val container: View = root.findViewById(R.id.container)
    val keyView: TextView = root.findViewById(R.id.keyView)
    val valueView: TextView = root.findViewById(R.id.valueView)
    val avatarView: ImageView = root.findViewById(R.id.avatarView)

    fun bind(item: Tagged) {
        keyView.text = item.key
        // Both views are set on every bind, so a reused row keeps neither the text nor the avatar
        // of its last entry. Type 1 clears the value; any other type hides the avatar.
        valueView.text = if (item.type == 1) "" else item.value
        avatarView.visibility = if (item.type == 1) View.VISIBLE else View.GONE
    }

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
