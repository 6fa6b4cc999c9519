/*
 * Looks up the scene page's views by id once, at construction: the toolbar, the animation, the
 * list and two included parts, each wrapped in a small holder class that finds its own children
 * under that part's root. The status part is itself a ViewDataBinding with no variables, so its
 * hooks do nothing.
 */
package com.vellafen.sceneslib.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.scenes.page.binding.SceneBinding
import com.airbnb.lottie.LottieAnimationView
import com.vellafen.sceneslib.R

/** Binding of scenes_layout_ap_share, the hotspot sharing scene's page. */
class ScenesLayoutApShareBinding(root: View) : SceneBinding(root) {
    val toolbar: Toolbar = root.findViewById(R.id.ap_share_toolbar)
    val lottieView: LottieAnimationView = root.findViewById(R.id.ap_share_lottie)
    /**
     * The header's children are searched under the header root only, so the same ids elsewhere in
     * the page don't match.
     */
    val headerLayout = HeaderLayout(root.findViewById(R.id.ap_share_header))
    val recyclerView: RecyclerView = root.findViewById(R.id.ap_share_recycler)
    val statusLayout = StatusLayout(root.findViewById(R.id.ap_share_status))

    class HeaderLayout(val root: View) {
        val tipText: TextView = root.findViewById(R.id.ap_share_tip_text)
    }

    // the included status row (ApStatusObserver): a binding of its own, whose root it hides
    class StatusLayout(root: View) : ViewDataBinding(null, root, 0) {
        val statusText: TextView = root.findViewById(R.id.ap_share_status_text)

        override fun invalidateAll() {}

        override fun hasPendingBindings(): Boolean = false

        override fun executeBindings() {}

        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
    }
}
