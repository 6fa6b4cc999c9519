package app.ui.scenes.header

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

 suspend fun WifiApStateCoroutine(
    owner: WifiApStateStarter,
    continuation: Continuation<Boolean>
) {
    try {
      owner.fragment.getViewModel().startOp()
    } catch (e: Exception) {
        // the caller is resumed with true even when the operation fails
    }
    continuation.resume(true)
}
