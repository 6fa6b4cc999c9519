/*
 * Visibility callback for the second guide step: it starts a jitter animation on the host's view
 * and launches the delayed dismissal, writing the animator and the job into boxes that
 * AnimatorDismissConsumer also holds.
 */
package app.guide.ui

import androidx.lifecycle.viewModelScope
import app.home.menu.config.Callback2
import app.ui.anim.AnimatorUtil
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class DualRefConsumer<T>(
    val owner: SecondGuideBuilder,
    val viewRef: Ref.ObjectRef<Any?>,
    val jobRef: Ref.ObjectRef<Any?>
) : Callback2<Any?> {
    /**
     * The value is not read, so every call overwrites both boxes with a new animator and a new
     * job.
     */
    override fun accept(value: Any?) {
        viewRef.element = AnimatorUtil.createJitterAnimator(owner.host.view, owner.host.activity.lifecycle)
        // Wait five seconds, then dismiss the guide.
        jobRef.element = owner.host.guide.viewModelScope.launch {
            dismissGuide(this@DualRefConsumer)
        }
    }
}
