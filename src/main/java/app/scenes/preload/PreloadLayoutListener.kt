/*
 * After the dismiss button's next layout pass, it shows the finger highlight over the button if
 * the fragment is still visible, and stores the result in the fragment's highlight.
 */
package app.scenes.preload

import android.view.View
import app.core.sdk.module.res.databinding.CleanDialog

class PreloadLayoutListener(
    val fragment: PreloadFragment,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // The listener removes itself first, so repeated layout changes add no further highlights.
        v.removeOnLayoutChangeListener(this)
        fragment.takeIf { it.isVisible }?.apply {
            highlight = fingerHelperLazy.value.showFinger(
                (requireBinding() as CleanDialog).clRoot,
                (requireBinding() as CleanDialog).btnDismiss,
                size = 130.0F
            )
        }
    }
}
