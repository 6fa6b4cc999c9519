package app.image.loader

import logging.impl.LogHelper
import codec.strings.StringDecoder

object CacheKeyProvider : LogHelper() {
    var keyName: String = StringDecoder.decode(byteArrayOf(), 8)
}
