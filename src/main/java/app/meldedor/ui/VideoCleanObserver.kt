/*
 * Handles a payment result only while ChildFragment.VIDEO is null. It runs the fragment's pending
 * cleanCallback when the result is -1 and clears it either way.
 */
package app.meldedor.ui

import app.net.model.PayResult
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.VideoCleanFragment
import shared.lifecycle.LiveDataObserver

class VideoCleanObserver<T>(val f: VideoCleanFragment) :
    LiveDataObserver<Any?> {
    override fun onChanged(value: Any?) {
        // A value that is null or not a PayResult makes this cast throw.
        val result = value as PayResult
        if (ChildFragment.VIDEO == null) {
            if (result.result == -1) {
                f.cleanCallback?.invoke()
            }
            // Clearing here makes the callback single-use.
            f.cleanCallback = null
        }
    }
}
