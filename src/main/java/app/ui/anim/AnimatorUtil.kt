/*
 * Builds a JitterAnimator for the given lifecycle and view, starts it at once, and returns it.
 */
package app.ui.anim

import android.view.View
import androidx.lifecycle.Lifecycle
import com.vellafen.baselib.view.anim.BaseAnimator
import com.vellafen.baselib.view.anim.JitterAnimator

object AnimatorUtil {
    fun createJitterAnimator(view: View, lifecycle: Lifecycle): BaseAnimator {
        return JitterAnimator(lifecycle, view).also {
            it.start()
        }
    }
}
