package app.tools.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.tools.R
import com.vellafen.sceneslib.entity.JunkChildItem

/** Binding of cleanup_item_junk_detail_child, one place of a kind: icon, name, value, size and pick box. */
class ChildItemViews(root: View) : ViewDataBinding(null, root, 0) {
    val image: ImageView = root.findViewById(R.id.image)
    val title: TextView = root.findViewById(R.id.title)
    val subtitle: TextView = root.findViewById(R.id.subtitle)
    val info: TextView = root.findViewById(R.id.info)
    val icon: ImageView = root.findViewById(R.id.icon)

    /** The layout's item: the box shown picked while the place is. */
    fun bind(item: JunkChildItem) {
        icon.isSelected = item.checked
    }

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
