/*
 * Attaches the finger overlay once, after the action button's next layout pass. It places the
 * overlay over contentLayout and actionButton with a 130f vertical offset and stores the result in
 * fragment.fingerOverlay, so onDestroyView can detach it.
 */
package app.ui.scenes.pre

import android.view.View
import app.feature.core.ui.res.databinding.AppNameComparator

class LayoutChangeListener(private val fragment: ScenesFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Layout changes can fire many times, so the listener removes itself first to make this
        // run only once.
        v.removeOnLayoutChangeListener(this)
        // If the fragment has become hidden by the time layout finishes, no overlay is attached.
        if (fragment.isVisible) {
            fragment.fingerOverlay = fragment.fingerHelper.attach(
                (fragment.binding() as AppNameComparator).contentLayout,
                (fragment.binding() as AppNameComparator).actionButton,
                optYOffset = 130f
            )
        }
    }
}
