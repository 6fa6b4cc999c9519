/*
 * Holds only an init block, which runs two decode calls the first time the object is used and
 * ignores their results.
 */
package app.config.api.model

import codec.strings.StringDecoder as LiteralDecoder
import codec.strings.StringDecoder

object PersistenceDefaults {
    init {
        StringDecoder.decode(byteArrayOf(), 11)
        LiteralDecoder.decode(byteArrayOf(), 239)
    }
}
