/*
 * Finds the native ad row's advertiser text, headline text and media frame once, when built, and
 * the ad code fills them directly. The binding overrides report nothing pending and run no
 * expressions.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.vellafen.sceneslib.R

/** Binding of item, the swipe page's native ad row: advertiser, headline and the ad's media. */
class ItemBinding(root: View) : ViewDataBinding(null, root, 0) {
    val advertiserView: TextView = root.findViewById(R.id.advertiserView)
    val headlineView: TextView = root.findViewById(R.id.headlineView)
    val mediaContainer: FrameLayout = root.findViewById(R.id.mediaContainer)

    override fun invalidateAll() {}

    override fun hasPendingBindings() = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    companion object {
        /**
         * Passing a parent without attaching still lets the row's root take its layout params from
         * that parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemBinding(inflater.inflate(R.layout.item, parent, attachToParent))
    }
}
