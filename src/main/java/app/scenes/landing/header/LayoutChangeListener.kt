/*
 * Runs once after the next layout pass of a view. It restarts the guide animation between the
 * header's source and target layouts and stores the new animation id on the fragment.
 */
package app.scenes.landing.header

import android.view.View
import app.base.di.AppComponentHolder as ComponentHolder
import app.scenes.landing.header.ConnectingFragment as LandingHeaderReportFragment

class LayoutChangeListener(val fragment: LandingHeaderReportFragment) : View.OnLayoutChangeListener {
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
        // Unregistering first keeps later layout passes from restarting the animation.
        v.removeOnLayoutChangeListener(this)
        fragment.guideOverlay().stopAnimation(fragment.sceneId)
        // The offset is -30 dp in pixels: at density 2.0 this is -59.5, which toInt truncates to
        // -59.
        fragment.sceneId = fragment.guideOverlay().showAnimation(fragment.headerBinding().sourceLayout, fragment.headerBinding().targetLayout, 20, (ComponentHolder.baseAppComponent.context().resources.displayMetrics.density * -30f + 0.5f).toInt(), 100f)
    }
}
