package app.guide.ui

import app.home.menu.config.Callback2
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref

class AnimatorStopConsumer<T : Boolean>(
    val animatorRef: Ref.ObjectRef<BaseAnimator?>
) : Callback2<T> {
    override fun accept(dismiss: T) {
        animatorRef.element?.stop()
    }
}
