package app.ui.scenes.header

import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

 suspend fun WifiApStateCoroutine(
    owner: WifiApFragment,
    continuation: Continuation<Boolean>
) {
    try {
      owner.wifiApViewModel.startOp()
    } catch (e: Exception) {
        // the caller is resumed with true even when the operation fails
    }
    continuation.resume(true)
}
