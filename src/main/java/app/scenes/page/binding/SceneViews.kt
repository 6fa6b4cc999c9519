/*
 * Base for scene bindings that hold views only.
 */
package app.scenes.page.binding

import android.view.View
import androidx.databinding.ViewDataBinding

/** A scene page's binding: views only, no variables to bind. */
abstract class SceneBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Clears the root's plain tag, then stores this binding under the data-binding id so that a
     * lookup from the root view finds it.
     */
    init {
        root.setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
    }

    override fun invalidateAll() {}

    override fun hasPendingBindings() = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
