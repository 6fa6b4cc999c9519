package ad.loader.core

import logging.impl.LogHelper
import codec.strings.StringDecoder as ByteDecoder

object ConfigKeyProvider : LogHelper() {
    var keyName: String = ByteDecoder.decode(byteArrayOf(), 232)
}
