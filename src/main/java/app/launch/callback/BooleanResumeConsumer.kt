/*
 * Resumes the stored continuation successfully with accept's argument cast to Boolean?, so a
 * non-Boolean argument throws ClassCastException before the resume.
 */
package app.launch.callback

import kotlin.coroutines.Continuation
import app.home.menu.config.Callback2

class BooleanResumeConsumer<T>(val continuation: Continuation<Any?>) : Callback2<Any?> {
    override fun accept(o: Any?) {
        val b = o as Boolean?
        continuation.resumeWith(Result.success(b))
    }
}
