package app.fingerprint.ui

import android.view.View
import com.tz.gg.zz.utils.FingerHelper

/**
 * After the first layout pass, attaches the FingerHelper to the layout and button
 * if the fragment is still visible.
 */
internal class FingerLayoutListener(val fragment: SceneFragment) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        if (fragment.isVisible) {
            fragment.anchorView = fragment.fingerHelper.value.showFinger(
                fragment.binding.layout,
                fragment.binding.button,
                size = 130f
            )
        }
    }
}
