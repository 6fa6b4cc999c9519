/*
 * Holds the views of the scratch layout: the root as a FrameLayout, plus the cover image, Lottie
 * animation and button found under it. GameScratchFragmentBinding builds it around its
 * scratch_views view.
 */
package core.scratch.game.res.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.lsyandroiddc.cqgctsalloy.uu.R

class ScratchLayoutBinding(root: View) : ViewDataBinding(null, root, 0) {
    /** The binding as the module mapper makes it. */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(root)

    /**
     * A root that is not a FrameLayout throws ClassCastException here, at construction.
     */
    val container: FrameLayout = root as FrameLayout
    val imageView: ImageView = root.findViewById(R.id.scratch_cover)
    val animationView: LottieAnimationView = root.findViewById(R.id.scratch_animation)
    val closeButton: TextView = root.findViewById(R.id.scratch_button)

    /**
     * No variables are bound, so invalidation and execution have nothing to do.
     */
    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
