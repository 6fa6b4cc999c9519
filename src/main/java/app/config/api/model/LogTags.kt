package app.config.api.model

import codec.strings.StringDecoder as StringCodec
import codec.strings.StringDecoder as StringCipher

internal object LogTags {
    val FK_TAG = StringCodec.decode(byteArrayOf(), 170)
    val FK_EVENT = StringCodec.decode(byteArrayOf(), 107)
    val REPORT_TAG = StringCipher.decrypt(byteArrayOf(11, 58), 123)
}
