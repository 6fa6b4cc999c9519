/*
 * Views of the settings-permission dialog. Title and message stay private and change only through
 * setTitle and setMessage, while the confirm and cancel buttons are exposed so callers can attach
 * clicks.
 */
package app.ui.scenes.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.scenes.page.binding.SceneBinding
import app.ui.scenes.R

/** Binding of scenes_layout_setting_per_require, the dialog that asks to allow changing system settings. */
class WifiApBinding(root: View) : SceneBinding(root) {
    private val title: TextView = root.findViewById(R.id.setting_per_title)
    private val message: TextView = root.findViewById(R.id.setting_per_message)
    val confirmButton: Button = root.findViewById(R.id.setting_per_confirm)
    val cancelButton: Button = root.findViewById(R.id.setting_per_cancel)

    fun setTitle(text: String) {
        title.text = text
    }

    fun setMessage(text: String) {
        message.text = text
    }
}
