/*
 * Reads each OkHttp response body as text and tries to unwrap it with unwrapPayload. When the JSON
 * object has a certain key holding a non-empty string, unwrapPayload decodes that string with
 * decodePayload, parses the result as JSON and puts it back into the object. The response is then
 * rebuilt with the new text and the original media type. If unwrapping throws, the stack trace is
 * printed, an event naming the exception class goes to EventTracker at most once per five seconds,
 * and the original text is passed on unchanged.
 */
package app.network.error.intercept

import app.cache.probe.EventTracker
import app.proxy.remote.report.api.decodePayload
import codec.strings.StringDecoder as ByteDecoder
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import codec.strings.StringDecoder

/**
 * 响应错误回调
 */
class ResponseErrorInterceptor : Interceptor {
    /**
     * Time in milliseconds of the last error event sent by intercept, used only to throttle those
     * events.
     */
    @JvmField
    var lastErrorReportTime: Long = 0L

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val responseBody = response.body
        val mediaType = responseBody?.contentType()
        // A null body becomes an empty string, which JSONObject rejects, so the catch branch
        // passes the empty string on.
        val result = responseBody?.string() ?: ""
        val newResponseBody = try {
            unwrapPayload(result)
        } catch (e: Exception) {
            e.printStackTrace()
            val now = System.currentTimeMillis()
            // With a last report at 10_000 ms, an error at 14_999 is skipped and one at 15_000 is
            // reported.
            if (now - lastErrorReportTime >= TimeUnit.SECONDS.toMillis(5)) {
                lastErrorReportTime = now
                val key = e.javaClass.simpleName
                // Undo the XOR chaining of the stored bytes
                val eventBytes = byteArrayOf()
                for (i in 7 downTo 1) {
                    eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
                }
                eventBytes[0] = (32 xor eventBytes[0].toInt()).toByte()
                val eventName = String(eventBytes, Charsets.UTF_8)
                val args = linkedMapOf(
                    kotlin.Pair(
                        StringDecoder.decode(byteArrayOf(), 102),
                        ByteDecoder.decode(byteArrayOf(), 128)
                    ),
                    kotlin.Pair(
                        ByteDecoder.decode(byteArrayOf(), 134),
                        key
                    )
                )
                EventTracker.track(eventName, args)
            }
            result
        }
        // string() has consumed the original body, so a fresh body must be built from the text.
        return response.newBuilder().body(newResponseBody.toResponseBody(mediaType)).build()
    }

    @Throws(Exception::class)
    fun unwrapPayload(result: String): String {
        // Throws JSONException when the text is not a JSON object, and intercept catches it.
        val obj = JSONObject(result)
        if (obj.has(
                StringDecoder.decode(byteArrayOf(), 150)
            )
        ) {
            val payload = obj.getString(
                ByteDecoder.decode(byteArrayOf(), 136)
            )
            // An empty payload leaves the text untouched.
            if (payload.isNotEmpty()) {
                val inflater = payload.decodePayload()
                val newResult = JSONObject(
                    inflater
                )
                // put replaces any existing value stored under this key.
                obj.put(
                    ByteDecoder.decode(byteArrayOf(), 1), newResult
                )
                return obj.toString()
            }
        }
        // Reached when the key is absent or its value is empty.
        return result
    }
}
