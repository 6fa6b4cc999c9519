/*
 * Holds the album guide dialog's views: a title, step and finish groups, a Lottie animation view,
 * a step text, and next, skip and got-it buttons. Each is found once when the binding is built.
 * The overrides run no bindings, so texts, visibility and the animation are set through these
 * views.
 */
package app.cleanup.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.gallery.ui.LayoutIds
import app.cleanup.R
import com.airbnb.lottie.LottieAnimationView

class AlbumGuideBinding(root: View) : ViewDataBinding(null, root, 0) {
    val titleText: TextView = root.findViewById(R.id.titleText)
    val stepGroup: View = root.findViewById(R.id.stepGroup)
    val finishGroup: View = root.findViewById(R.id.finishGroup)
    val animationView: LottieAnimationView = root.findViewById(R.id.animationView)
    val stepText: TextView = root.findViewById(R.id.stepText)
    val nextButton: View = root.findViewById(R.id.nextButton)
    val skipButton: View = root.findViewById(R.id.skipButton)
    val gotItButton: View = root.findViewById(R.id.gotItButton)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * With attach true and a parent, inflate returns the parent, which then becomes the
         * binding's root.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            AlbumGuideBinding(inflater.inflate(LayoutIds.cleanupx_dialog_album_guide, parent, attach))
    }
}
