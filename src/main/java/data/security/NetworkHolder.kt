/*
 * Keeps an uncreated Lazy; NetworkChecks is built only when a caller reads lazyValue.value.
 */
package data.security

import app.security.impl.NetworkChecks
import codec.strings.StringDecoder

class NetworkHolder {
    val lazyValue = lazy { NetworkChecks() }
    
    companion object {
        private val STATIC_TEXT = StringDecoder.decode(byteArrayOf(), 25)
    }

}
