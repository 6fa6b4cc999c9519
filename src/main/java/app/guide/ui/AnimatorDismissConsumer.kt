/*
 * When a dismiss value arrives, stops the animator held in the first reference and cancels the job
 * held in the second; null or other contents are skipped.
 */
package app.guide.ui

import app.home.menu.config.Callback2
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class AnimatorDismissConsumer<T : Boolean>(
    val animatorRef: Ref.ObjectRef<Any?>,
    val dialogRef: Ref.ObjectRef<Any?>
) : Callback2<Any?> {
    override fun accept(dismiss: Any?) {
        (animatorRef.element as? BaseAnimator)?.stop()
        (dialogRef.element as? Job)?.cancel()
    }
}
