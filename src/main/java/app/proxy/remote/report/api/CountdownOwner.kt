/*
 * Handles a failed call in three steps. It stamps SessionManager.lastErrorTime, sends one tracking
 * event whose single argument is chosen from the throwable's type, and passes the throwable with a
 * fixed message to SessionManager's reporter. HttpException contributes its status code and
 * ApiResponseException appends its respCode to a prefix. The other listed types map to fixed
 * strings, and anything unmatched gets a default pair. The type checks run top to bottom, so the
 * first match wins.
 */
package app.proxy.remote.report.api

import app.config.api.model.SessionManager
import app.cache.probe.EventTracker
import codec.strings.StringDecoder as ByteDecoder
import com.tz.gg.appproxy.config.ApiResponseException
import retrofit2.HttpException
import codec.strings.StringDecoder

/**
 * As a (Throwable) -> Unit it can be passed anywhere an error callback taking a Throwable is
 * expected.
 */
object CountdownOwner : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The timestamp is set before tracking and reporting, so it is recorded even if a later
        // step throws.
        SessionManager.lastErrorTime.update(System.currentTimeMillis())
        // Undo the XOR chaining of the stored bytes
        val eventBytes = byteArrayOf()
        for (i in 5 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        eventBytes[0] = (56 xor eventBytes[0].toInt()).toByte()
        val eventName = String(eventBytes, Charsets.UTF_8)
        val argsMap = if (throwable is HttpException) {
            mapOf(
                kotlin.Pair(
                    ByteDecoder.decode(byteArrayOf(), 77),
                    throwable.code().toString()
                )
            )
        } else if (throwable is com.google.gson.JsonParseException) {
            mapOf(
                kotlin.Pair(
                    StringDecoder.decode(byteArrayOf(), 97),
                    ByteDecoder.decode(byteArrayOf(), 110)
                )
            )
        } else if (throwable is org.json.JSONException) {
            mapOf(
                kotlin.Pair(
                    ByteDecoder.decode(byteArrayOf(), 4),
                    StringDecoder.decode(byteArrayOf(), 252)
                )
            )
        } else if (throwable is android.net.ParseException) {
            mapOf(
                kotlin.Pair(
                    StringDecoder.decode(byteArrayOf(), 81),
                    ByteDecoder.decode(byteArrayOf(), 31)
                )
            )
        } else if (throwable is java.net.ConnectException) {
            mapOf(
                kotlin.Pair(
                    StringDecoder.decode(byteArrayOf(), 99),
                    StringDecoder.decode(byteArrayOf(), 48)
                )
            )
        } else if (throwable is java.net.UnknownHostException) {
            mapOf(
                kotlin.Pair(
                    StringDecoder.decode(byteArrayOf(), 244),
                    StringDecoder.decode(byteArrayOf(), 253)
                )
            )
        } else if (throwable is ApiResponseException) {
            mapOf(
                kotlin.Pair(
                    ByteDecoder.decode(byteArrayOf(), 71),
                    StringDecoder.decode(byteArrayOf(), 50) + throwable.respCode
                )
            )
        } else {
            // Covers every other throwable, for example IllegalStateException or
            // SocketTimeoutException, which matches none of the checks above.
            mapOf(
                kotlin.Pair(
                    ByteDecoder.decode(byteArrayOf(), 207),
                    ByteDecoder.decode(byteArrayOf(), 192)
                )
            )
        }
        // One event per call, with no time throttle, unlike the interceptor.
        EventTracker.track(eventName, argsMap)
        // The reporter is fetched fresh on each call rather than cached.
        val reporter = SessionManager.reporter()
        // Undo the XOR chaining of the stored bytes
        val messageBytes = byteArrayOf()
        for (i in 11 downTo 1) {
            messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
        }
        messageBytes[0] = (messageBytes[0].toInt() xor 192).toByte()
        val message = String(messageBytes, Charsets.UTF_8)
        // The reporter receives the original throwable, not the mapped arguments.
        reporter.report(throwable, message)
    }
}
