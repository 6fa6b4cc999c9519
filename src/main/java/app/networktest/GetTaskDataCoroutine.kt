/*
 * Runs a network download test. It cancels the view model's earlier job and starts a timeout
 * coroutine. It then reads a stored session value, parses it as JSON into stream URLs, picks the
 * wifi URL or a fallback, and starts a new download manager. The manager's listener receives the
 * suspended continuation. The view model holds the shared job and download manager, and each run
 * replaces both.
 */
package app.networktest

import app.config.api.model.SessionManager
import app.model.StreamUrls
import app.shell.Logger
import app.device.util.ScopeLauncher
import codec.strings.StringDecoder
import com.google.gson.Gson
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import androidx.lifecycle.LifecycleOwner
import codec.strings.StringDecoder as TextDecoder
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

class GetTaskDataCoroutine(
    private val viewModel: NetworkTestViewModel,
    private val config: LifecycleOwner
) {
    suspend fun run(): Boolean {
    Logger.logInfo(TextDecoder.decode(byteArrayOf(), 216), TextDecoder.decode(byteArrayOf(), 151))
        // Cancelling first keeps at most one timeout job running for each test.
        viewModel.job?.cancel()
        viewModel.job = ScopeLauncher.launch(viewModel, { downloadTimeoutCoroutine(viewModel) })
        // Suspends until DownloadCallback resumes the continuation; the resumed Boolean is
        // discarded, so run returns true.
        suspendCoroutine<Boolean> { continuation ->
val hexStr = SessionManager.lookup(StringDecoder.decode(byteArrayOf(), 134))
Logger.logInfo(TextDecoder.decode(byteArrayOf(), 44), StringDecoder.decode(byteArrayOf(), 212) + hexStr)

val jsonStr = hexStr
// A malformed string throws and is caught here, so url ends up null.
val data = try {
    Gson().fromJson(jsonStr, StreamUrls::class.java)
} catch (e: Exception) {
    e.printStackTrace()
    null
}
val url = data?.wifiUrl
Logger.logInfo(StringDecoder.decode(byteArrayOf(), 29), StringDecoder.decode(byteArrayOf(), 85) + url)
// A null or empty wifi URL falls back to a fixed decoded URL.
val url2 = when (url.isNullOrEmpty()) {
    true -> {
        StringDecoder.decode(byteArrayOf(), 45)
    }
    else -> {
        url
    }
}
Logger.logInfo(StringDecoder.decode(byteArrayOf(), 151), TextDecoder.decode(byteArrayOf(), 42) + url2)
        // Stops the previous download before it is replaced, so the view model never holds two
        // active managers.
        viewModel.downloadManager?.cancel()
        val startTime = System.currentTimeMillis()
        // A mutable holder, so the callback can update the file size that is shared with it.
        val fileSize = Ref.LongRef()
        val downloadManager = NetworkDownloadManager(config)
        downloadManager.listener = DownloadCallback(url2, fileSize, startTime, continuation, viewModel, config)
        downloadManager.isRunning.set(true)
        downloadManager.start(url2)
        viewModel.downloadManager = downloadManager
        }
        viewModel.progress.setValue(60.0f)
        return true
    }
}
