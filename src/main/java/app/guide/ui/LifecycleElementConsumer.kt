/*
 * Visibility callback for the first step: it starts a jitter animation on the host's view, bound
 * to the activity's lifecycle, stores it in the shared box, and logs an event.
 */
package app.guide.ui

import app.cache.probe.EventTracker
import app.home.menu.config.Callback2
import app.ui.anim.AnimatorUtil
import codec.strings.StringDecoder as StringCipher
import kotlin.jvm.internal.Ref

class LifecycleElementConsumer<T>(
    val owner: FirstGuideBuilder,
    val elementRef: Ref.ObjectRef<Any?>
) : Callback2<Any?> {
    /**
     * The value is not read, so each call replaces the boxed animator.
     */
    override fun accept(value: Any?) {
        elementRef.element = AnimatorUtil.createJitterAnimator(owner.host.view, owner.host.activity.lifecycle)
        EventTracker.onEvent(StringCipher.decode(byteArrayOf(), 42))
    }
}
