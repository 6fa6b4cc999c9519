package app.net.http.core.request.proxy.client

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/** Fetches a text resource of the program's server and hands it to a decoder. */
class ProxyClient private constructor() {
    private val http = OkHttpClient()

    fun request(url: String): DataRequest = DataRequest(url)

    inner class DataRequest(val url: String) {
        /** Emits the decoded body; a bad address or a failed call ends in an error. */
        fun <T : Any> execute(decoder: Function<String, T>): Observable<T> = Observable.fromCallable {
            http.newCall(Request.Builder().url(url).build()).execute().use {
                if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                it.body?.string() ?: ""
            }
        }.map(decoder)
    }

    companion object {
        private val instance = ProxyClient()

        @JvmStatic
        fun getInstance(): ProxyClient = instance
    }
}
