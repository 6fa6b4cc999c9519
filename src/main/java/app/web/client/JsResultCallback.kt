/*
 * Logs a debug line with the owner's urlState whenever a script result arrives, whatever the value
 * is.
 */
package app.web.client

import android.webkit.ValueCallback
import sdk.logging.ErrorLogger
import codec.strings.StringDecoder as StringCodec

class JsResultCallback<T>(val owner: WebViewManager) : ValueCallback<T?> {
    override fun onReceiveValue(value: T?) {
        ErrorLogger.debug(StringCodec.decode(byteArrayOf(), 41) + owner.urlState)
    }
}
