package app.lib.scenes.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.lib.scenes.R

/** Binding of scenes_fragment_landing_header_default, a scene's plain landing header (the red-packet scene's): title and subtitle. */
class ErrorMapper(root: View) : ViewDataBinding(null, root, 0) {
    val titleText: TextView = root.findViewById(R.id.title_text)
    val subtitleText: TextView = root.findViewById(R.id.subtitle_text)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
