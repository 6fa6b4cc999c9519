/*
 * Binds one hot-word item to its chip's text view. Setting keyword or calling invalidateAll marks
 * the binding dirty and asks for a rebind; executeBindings then clears the flag and copies the
 * item's keyword into the view, so a null item or keyword empties the chip.
 */
package app.quavilor.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.R
import app.quavilor.search.viewmodel.HotwordItem

/** One hot-word chip: its text is the item's keyword. */
class QuavilorItemSearchKeysBinding(root: View) : ViewDataBinding(null, root, 0) {
    val keywordText: TextView = root.findViewById(R.id.keywordText)

    /**
     * Backs hasPendingBindings, so the framework runs executeBindings only after a change.
     */
    private var dirty = false

    var keyword: HotwordItem? = null
        set(value) {
            field = value
            dirty = true
            requestRebind()
        }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun executeBindings() {
        // The flag is cleared before the view is written, so a change made during the write marks
        // the binding dirty again.
        dirty = false
        keywordText.text = keyword?.keyword
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            QuavilorItemSearchKeysBinding(inflater.inflate(R.layout.quavilor_item_search_keys, parent, attachToParent))
    }
}
