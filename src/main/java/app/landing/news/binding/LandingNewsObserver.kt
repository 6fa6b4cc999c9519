/*
 * Shows or hides the fragment's status area each time an observed value arrives. The value goes
 * through CallBridge.checkFlag: when that returns true the status text is made visible, and
 * otherwise the enclosing status layout is hidden.
 */
package app.landing.news.binding

import android.view.View
import androidx.lifecycle.Observer
import app.runtime.calls.bridge.core.CallBridge
import app.module.scenes.scene.junk.ui.ConnectingFragment as ScenesAnimFragment

class LandingNewsObserver<T>(@JvmField val mFragment: ScenesAnimFragment) : Observer<T> {

    override fun onChanged(isRefresh: T) {
        // The value is cast to Boolean?, so a null passes through as null, but a non-Boolean T
        // throws ClassCastException here.
        if (CallBridge.checkFlag(byteArrayOf(), 90, isRefresh as Boolean?)) {
            ScenesAnimFragment.getBindingOf(mFragment).statusLayout.statusText.apply {
                visibility = View.VISIBLE
            }
        } else {
            ScenesAnimFragment.getBindingOf(mFragment).statusLayout.statusText.apply {
                // This hides the layout root rather than the text, and only when the text is
                // currently visible.
                if (visibility == View.VISIBLE) ScenesAnimFragment.getBindingOf(mFragment).statusLayout.root.visibility =
                    View.INVISIBLE
            }
        }

    }
}
