package app.tools.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.tools.R
import com.vellafen.sceneslib.entity.JunkTypeItem

/** Binding of cleanup_item_junk_detail_parent, one kind of junk: its name, size and pick box. */
class ParentItemViews(root: View) : ViewDataBinding(null, root, 0) {
    val title: TextView = root.findViewById(R.id.title)
    val date: TextView = root.findViewById(R.id.date)
    val icon: ImageView = root.findViewById(R.id.icon)

    /** The layout's item: its title, and the box shown picked while the kind is. */
    fun bind(item: JunkTypeItem) {
        title.text = item.title
        icon.isSelected = item.checked
    }

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
