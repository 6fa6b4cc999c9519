package app.config.api.model

import app.util.text.LiteralDecoder
import common.codec.StringDecoder

object PersistenceDefaults {
    init {
        StringDecoder.decode(byteArrayOf(), 11)
        LiteralDecoder.decode(byteArrayOf(), 239)
    }
}
