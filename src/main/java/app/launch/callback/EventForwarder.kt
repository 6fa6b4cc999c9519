/*
 * Logs every AdResult it receives and passes true to the next callback only when the status
 * ordinal is 6 or 7. Results with any other status are logged and dropped.
 */
package app.launch.callback

import app.home.menu.config.Callback2
import ad.loader.core.entity.AdResult
import sdk.logging.ErrorLogger as ActivityUtils
import codec.strings.StringDecoder

class EventForwarder<T>(val next: Callback2<Any?>) : Callback2<Any?> {

    override fun accept(o: Any?) {
        // The cast is non-null, so a null or non-AdResult argument throws here before anything is
        // logged.
        val adResult = o as AdResult<*>
        ActivityUtils.getInstance().info(StringDecoder.decode(byteArrayOf(), 148) + adResult)
        when (adResult.status.ordinal) {
            6, 7 -> next.accept(true)
        }
    }
}
