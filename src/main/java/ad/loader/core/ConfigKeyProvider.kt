package ad.loader.core

import logging.impl.LogHelper
import app.util.text.codec.bytes.ByteDecoder

object ConfigKeyProvider : LogHelper() {
    override var keyName: String = ByteDecoder.decode(byteArrayOf(), 232)
}
