/*
 * Implements EventLogger by writing each event or message as a single text line to an ErrorLogger
 * fetched under a decoded tag.
 */
package app.deviceinfo

import sdk.logging.ErrorLogger
import app.navigation.EventLogger
import codec.strings.StringDecoder as TextAppender
import codec.strings.StringDecoder as TextDecoder
import codec.strings.StringDecoder as StringCipher

class EventTracker : EventLogger {
    override fun logEvent(eventName: String, params: Map<String, String>?) {
        // The line is the decoded prefix with the event name, a decoded separator, the params
        // map's toString ("null" when absent), then a closing bracket.
        ErrorLogger.get(TextDecoder.decrypt(byteArrayOf(), 141)).log(buildString {
            TextAppender.appendDecoded(byteArrayOf(), 159, this, eventName)
            append(StringCipher.decode(byteArrayOf(), 33))
            append(params)
            append(']')
        })
    }

    override fun logMessage(message: String) {
        ErrorLogger.get(TextDecoder.decrypt(byteArrayOf(), 141))
            .log(TextDecoder.decrypt(byteArrayOf(), 211) + message)
    }
}
