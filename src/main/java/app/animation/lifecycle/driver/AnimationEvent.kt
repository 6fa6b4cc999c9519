/*
 * Models the events an animation posts to its LiveData channel: start, per-frame update, repeat,
 * end and cancel. Each subclass answers the three abstract flags, so observers can branch on
 * isStart, isUpdate or isEnd instead of checking types. Start and end events carry the animator
 * that fired them, and an update event carries its value as the tag.
 */
package app.animation.lifecycle.driver

import android.animation.Animator

sealed class AnimationEvent(
    val tag: String? = null,
    val animator: Animator? = null
) {
    /**
     * Emitted when the animator starts.
     */
    class StartEvent(animator: Animator) : AnimationEvent(animator = animator) {
        override val isUpdate: Boolean
            get() = false
        override val isStart: Boolean
            get() = true
        override val isEnd: Boolean
            get() = false
    }

    /**
     * Emitted in every animation update.
     */
    class UpdateEvent(tag: String) : AnimationEvent(tag) {
        /**
         * Always true, so isUpdate holds for every UpdateEvent.
         */
        val hasValue = true
        override val isUpdate: Boolean
            get() = hasValue

        override val isStart: Boolean
            get() = false
        override val isEnd: Boolean
            get() = false
    }

    /**
     * Emitted after the current animation is repeated on every iteration.
     */
    class IdleEvent : AnimationEvent() {
        override val isUpdate: Boolean
            get() = false
        override val isStart: Boolean
            get() = false
        override val isEnd: Boolean
            get() = false
    }

    /**
     * Emitted when the animation ends.
     */
    class EndEvent(animator: Animator) : AnimationEvent(animator = animator) {
        override val isUpdate: Boolean
            get() = false
        override val isStart: Boolean
            get() = false
        override val isEnd: Boolean
            get() = true
    }

    /**
     * Reports false for all three flags, like IdleEvent, so only a type check tells the two apart.
     */
    class CancelEvent : AnimationEvent() {
        override val isUpdate: Boolean
            get() = false
        override val isStart: Boolean
            get() = false
        override val isEnd: Boolean
            get() = false
    }

    /**
     * Every subclass must answer these three flags, and at most one of them is true for any event.
     */
    abstract val isUpdate: Boolean
    abstract val isStart: Boolean
    abstract val isEnd: Boolean
}
