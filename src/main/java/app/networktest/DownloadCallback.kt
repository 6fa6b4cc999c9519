/*
 * Turns download progress events into status results on the view model. Progress updates are
 * throttled through the shared lastUpdateTime holder and reported as a speed. Failures post an
 * error result and cancel the download. Closing the download resumes the suspended caller with
 * true.
 */
package app.networktest

import app.device.util.progress.ProgressListener
import app.model.result.StatusResult
import app.shell.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import androidx.lifecycle.LifecycleOwner

class DownloadCallback(
        url : String, val lastUpdateTime : Ref.LongRef, val startTime : Long, val continuation : Continuation<Boolean>, val viewModel : NetworkTestViewModel, val resultSink : LifecycleOwner
) : ProgressListener {
    override fun onDone(success : Boolean) {
        Logger.logInfo(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 36),
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 254))
        // A missing download manager makes this a no-op.
        viewModel.downloadManager?.cancel()
    }

    override fun onClose() {
        // This is the only callback here that resumes the continuation, so the awaiting coroutine
        // continues only after a close.
        continuation.resume(true)
    }

    override fun onFailed(e : Throwable) {
        Logger.logInfo(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 152),
                ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 113))
        // Code -1 marks failure and carries the exception's message, which may be null.
        viewModel.resultLiveData.setValue(StatusResult(-1, e.message))
        viewModel.downloadManager?.cancel()
    }

    override fun update(total : Long, downloaded : Long, remaining : Long) {
        val currentTime = System.currentTimeMillis()
        // Report at most once every 50 ms.
        if (currentTime - lastUpdateTime.element < 50) return
        lastUpdateTime.element = currentTime
        val timeDiff = (currentTime - startTime) / 1000.0f
        // Speed is bytes per second since start; for example, 2,000,000 bytes after 4.0 s gives
        // 500,000.
        val speed = (downloaded / timeDiff).toLong()
        Logger.logInfo(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 126),
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 116) + speed)
        // postValue may be called off the main thread; quick successive posts can collapse into
        // the latest value.
        viewModel.resultLiveData.postValue(StatusResult(0, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 204), speed))
    }
}
