package data.security

import app.security.impl.NetworkChecks
import app.util.strings.StringDecoder

class NetworkHolder {
    private val lazyValue = lazy { NetworkChecks() }
    
    companion object {
        private val STATIC_TEXT = StringDecoder.decode(byteArrayOf(), 25)
    }

}
