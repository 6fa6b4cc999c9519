/*
 * Adapts a Boolean callback into resuming a coroutine continuation successfully with that value.
 */
package app.ui.scenes.header

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

class BooleanResumeLambda(val continuation: Continuation<Boolean>) :
  Lambda<Unit>(1), (Boolean) -> Unit {
  override fun invoke(p1: Boolean) {
    continuation.resumeWith(Result.success(p1))
  }
}
