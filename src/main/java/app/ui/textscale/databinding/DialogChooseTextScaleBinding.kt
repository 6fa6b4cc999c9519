/*
 * Binding for the text-scale chooser dialog. inflate() inflates the layout, and the constructor
 * finds the seek bar, the confirm button and the small, medium and large scale items by id. No
 * variables are bound, so the hooks do nothing.
 */
package app.ui.textscale.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import app.R

class DialogChooseTextScaleBinding(root: View) : ViewDataBinding(null, root, 0) {
    val scaleSeekBar: SeekBar = root.findViewById(R.id.scaleSeekBar)
    val confirmButton: View = root.findViewById(R.id.confirmButton)
    val smallScaleItem: View = root.findViewById(R.id.smallScaleItem)
    val mediumScaleItem: View = root.findViewById(R.id.mediumScaleItem)
    val largeScaleItem: View = root.findViewById(R.id.largeScaleItem)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * JvmStatic lets Java callers write DialogChooseTextScaleBinding.inflate(...) without
         * going through Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            DialogChooseTextScaleBinding(inflater.inflate(R.layout.dialog_choose_text_scale, parent, attachToParent))
    }
}
