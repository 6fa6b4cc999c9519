/*
 * Gives the one-key clean guide typed access to its content group, four texts and Lottie
 * animation, all found by id from a root that was inflated elsewhere. Nothing here inflates the
 * layout.
 */
package app.lib.scenes.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.lib.scenes.R
import com.airbnb.lottie.LottieAnimationView

/** Binding of scenes_fragment_landing_content_one_key_clean: the one-key clean guide's texts and animation. */
class CleanFragmentBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Every property is non-null, so construction throws if the root lacks any of these ids.
     */
    val contentLayout: ViewGroup = root.findViewById(R.id.content_layout)
    val titleText: TextView = root.findViewById(R.id.title_text)
    val subtitleText: TextView = root.findViewById(R.id.subtitle_text)
    val descText: TextView = root.findViewById(R.id.desc_text)
    val actionText: TextView = root.findViewById(R.id.action_text)
    val lottieView: LottieAnimationView = root.findViewById(R.id.lottie_view)

    override fun invalidateAll() {}

    /**
     * The hooks are empty, so callers fill the texts and start the animation directly.
     */
    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
