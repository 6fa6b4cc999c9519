/*
 * Watches for new lists and switches the fragment's action button and hint between two states:
 * enabled and fully opaque, or not clickable and half transparent. Only whether the list is empty
 * decides which state is used.
 */
package app.meldedor.ui

import app.runtime.views.state.ViewStates
import com.vellafen.module.cyleLor.VideoCleanFragment
import shared.lifecycle.LiveDataObserver

class CleanListObserver(val fragment: VideoCleanFragment) : LiveDataObserver<List<*>> {
    override fun onChanged(o: List<*>?) {
        // The elements are never read, and the `!!` means a null list is not expected.
        var videos = o!!

        // Dims and disables the controls while there is nothing to clean
        if (videos.isEmpty()) {
            ViewStates.applyClickable(byteArrayOf(), 226, VideoCleanFragment.bindingOf(fragment).actionButton, false)
            VideoCleanFragment.bindingOf(fragment).actionButton.setAlpha(0.5f)

            ViewStates.applyClickable(byteArrayOf(), 11, VideoCleanFragment.bindingOf(fragment).hint, false)
            VideoCleanFragment.bindingOf(fragment).hint.setAlpha(0.5f)
        } else {
            // In this branch the button is set clickable directly, while the hint still goes
            // through `ViewStates.applyClickable`.
            VideoCleanFragment.bindingOf(fragment).actionButton.setClickable(true);
            VideoCleanFragment.bindingOf(fragment).actionButton.setAlpha(1f);

            ViewStates.applyClickable(byteArrayOf(), 40, VideoCleanFragment.bindingOf(fragment).hint, true)
            VideoCleanFragment.bindingOf(fragment).hint.setAlpha(1f)
        }
    }

}
