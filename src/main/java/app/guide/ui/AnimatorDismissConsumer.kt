package app.guide.ui

import app.home.menu.config.Callback2
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class AnimatorDismissConsumer<T : Boolean>(
    val animatorRef: Ref.ObjectRef<BaseAnimator?>,
    val dialogRef: Ref.ObjectRef<Job?>
) : Callback2<T> {
    override fun accept(dismiss: T) {
        animatorRef.element?.stop()
        dialogRef.element?.cancel()
    }
}
