/*
 * Stops the animator held in the reference whenever a dismiss value arrives; null or non-animator
 * contents are ignored.
 */
package app.guide.ui

import app.home.menu.config.Callback2
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref

class AnimatorStopConsumer<T : Boolean>(
    val animatorRef: Ref.ObjectRef<Any?>
) : Callback2<Any?> {
    override fun accept(dismiss: Any?) {
        (animatorRef.element as? BaseAnimator)?.stop()
    }
}
