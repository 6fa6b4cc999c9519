package ad.loader.core

import logging.impl.LogHelper
import codec.strings.StringDecoder as ByteDecoder

object ConfigKeyProvider : LogHelper() {
    override var keyName: String = ByteDecoder.decode(byteArrayOf(), 232)
}
