/*
 * Returns the TrackingEvent payload when the code is 200; any other code throws
 * ApiResponseException with a message built from a decoded prefix, the code, a decoded separator
 * and the server message.
 */
package app.config.api.transform

import app.config.api.model.ApiResponse
import app.config.api.model.TrackingEvent
import com.tz.gg.appproxy.config.ApiResponseException
import codec.strings.StringDecoder
import io.reactivex.rxjava3.functions.Function

internal class ResponseMapper : Function<ApiResponse<*>, TrackingEvent> {
    override fun apply(response: ApiResponse<*>): TrackingEvent {
        if (response.code == 200) {
            // With code 200, null data throws NullPointerException and any non-TrackingEvent
            // payload throws ClassCastException.
            return response.data!! as TrackingEvent
        }
        // The message prefix is stored XOR-chained and decoded in place
        val tpl = byteArrayOf()
        var i = 23
        while (i >= 1) {
            tpl[i] = (tpl[i].toInt() xor tpl[i - 1].toInt()).toByte()
            i--
        }
        tpl[0] = (tpl[0].toInt() xor 237).toByte()
        val decodedMessage = "${String(tpl, Charsets.UTF_8)} ${response.code}${StringDecoder.decode(byteArrayOf(), 139)}${response.message}"
        // A null server message appears as the text "null" in the message string but is passed as
        // "" in the separate field.
        throw ApiResponseException(
            decodedMessage,
            response.code, response.message ?: ""
        )
    }
}
