package app.scenes.landing.databinding

import android.view.View
import androidx.databinding.ViewDataBinding

/** Binding of scenes_fragment_landing_content_news: the frame a landing page's news shows in. */
class ScenesFragmentLandingContentNewsBinding(root: View) : ViewDataBinding(null, root, 0) {
    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
