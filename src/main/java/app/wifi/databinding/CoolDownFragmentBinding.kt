package app.wifi.databinding

import android.view.View
import android.widget.TextView
import app.model.descriptor.TypedItem
import app.scenes.page.binding.SceneBinding
import app.wifi.R

/** Binding of wifi_item_detail, one row of a network's details: its label and value. */
class CoolDownFragmentBinding(root: View) : SceneBinding(root) {
    private val title: TextView = root.findViewById(R.id.wifi_detail_item_title)
    private val value: TextView = root.findViewById(R.id.wifi_detail_item_value)

    fun setItem(item: TypedItem) {
        title.text = item.title
        value.text = item.value
    }
}
