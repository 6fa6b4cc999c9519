/*
 * Maps a configuration response to its data. A 200 code starts a background report of the response
 * and returns the data, and any other code throws an ApiResponseException with the code and
 * message.
 */
package app.config.api.model

import com.tz.gg.appproxy.config.ApiResponseException
import codec.strings.StringDecoder
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ResponseChecker<T, R>(private val resultRef: Ref.ObjectRef<Any?>) : Function<ApiResponse<OnlineConfig>, OnlineConfig> {
    override fun apply(rsp: ApiResponse<OnlineConfig>): OnlineConfig {
        if (rsp.code == 200) {
            // The launched report job is stored in resultRef for whoever shares that reference,
            // and apply returns without waiting for the report.
            resultRef.element = GlobalScope.launch { ResponseReporter.report(rsp) }
            // Throws NullPointerException if a 200 response has no data.
            return rsp.data!!
        }
        // decodes the message prefix in place
        val prefix = byteArrayOf()
        for (i in 23 downTo 1) {
            prefix[i] = (prefix[i].toInt() xor prefix[i - 1].toInt()).toByte()
        }
        prefix[0] = (237 xor prefix[0].toInt()).toByte()
        // A null message appears as "null" in the text but is passed as an empty string in the
        // last argument.
        throw ApiResponseException(
            "${String(prefix, Charsets.UTF_8)} ${rsp.code}${StringDecoder.decode(byteArrayOf(), 128)}${rsp.message}",
            rsp.code,
            rsp.message ?: ""
        )
    }
}
