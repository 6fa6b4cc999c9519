/*
 * Sends a request built from a simple description through one lazily created OkHttp client.
 * Synchronous requests run on the calling thread. Asynchronous ones are queued, and without a
 * callback their response is just closed.
 */
package app.web.client

import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody

/** Sends one-off requests (crash and debug reports) and forgets them unless a callback is given. */
object WebClient {

    class Request(
        val url: String,
        val method: String,
        val body: String,
        val headers: Map<String, String>? = null,
        val sync: Boolean = false,
    )

    private val client by lazy { OkHttpClient() }

    fun send(callback: Callback?, request: Request) {
        val builder = okhttp3.Request.Builder().url(request.url)
        request.headers?.forEach { (name, value) -> builder.addHeader(name, value) }
        // An empty body string means no body. OkHttp rejects a missing body for methods like POST
        // and PUT, so those need non-empty text.
        builder.method(request.method, if (request.body.isEmpty()) null else request.body.toRequestBody())
        val call = client.newCall(builder.build())
        if (request.sync) {
            if (callback == null) {
                // Without a callback the response is closed at once, and an IOException propagates
                // to the caller.
                call.execute().close()
            } else {
                val response = try {
                    call.execute()
                } catch (e: java.io.IOException) {
                    // Only IOException goes to onFailure, and HTTP error statuses still arrive
                    // through onResponse.
                    callback.onFailure(call, e)
                    return
                }
                callback.onResponse(call, response)
            }
        } else {
            call.enqueue(callback ?: object : Callback {
                override fun onFailure(call: okhttp3.Call, e: java.io.IOException) = Unit
                override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) = response.close()
            })
        }
    }
}
