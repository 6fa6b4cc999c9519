/*
 * Creates SecurityChecks on the first read of scanner, then returns that same instance on later
 * reads.
 */
package data.security

import app.security.impl.SecurityChecks
import codec.strings.StringDecoder

class ScannerHolder {
    private val lazyValue = lazy { SecurityChecks() }

    val scanner: SecurityChecks
        get() = lazyValue.value
    
    companion object {
        private val STATIC_TEXT = StringDecoder.decode(byteArrayOf(), 146)
    }

}
