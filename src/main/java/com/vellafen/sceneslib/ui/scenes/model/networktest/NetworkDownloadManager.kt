package com.vellafen.sceneslib.ui.scenes.model.networktest

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.device.util.progress.ProgressInterceptor
import app.device.util.progress.ProgressListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads a file only to measure the speed: OkHttp with a [ProgressInterceptor] reports the bytes read to
 * [listener] as they come. The bytes are read off the main thread; done/failed are reported on the page's
 * lifecycle. [cancel] ends a running download once and then closes the listener. [url] is the address last started.
 */
class NetworkDownloadManager(private val owner: LifecycleOwner) {
    var listener: ProgressListener? = null
    val isRunning = AtomicBoolean(false)
    private var call: Call? = null
    var url: String? = null

    fun start(url: String) {
        this.url = url
        val progressListener = listener ?: return
        val client = OkHttpClient.Builder().addNetworkInterceptor(ProgressInterceptor(progressListener)).build()
        val newCall = client.newCall(Request.Builder().url(url).build())
        call = newCall
        owner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    newCall.execute().use { response ->
                        val source = response.body!!.source()
                        while (isRunning.get() && !source.exhausted()) {
                            source.skip(source.buffer.size)
                        }
                    }
                }
                progressListener.onDone(true)
            } catch (e: Exception) {
                // A download ended by cancel() is no failure.
                if (isRunning.get()) progressListener.onFailed(e)
            }
        }
    }

    fun cancel() {
        if (!isRunning.compareAndSet(true, false)) return
        call?.cancel()
        listener?.onClose()
    }
}
