package app.config.api.model

import codec.strings.StringDecoder as StringCodec
import codec.strings.StringDecoder as StringCipher

internal object LogTags {
    val FK_TAG = StringCodec.decode(byteArrayOf(), 170)
    val FK_EVENT = StringCodec.decode(byteArrayOf(), 107)
    val REPORT_TAG = StringCipher.decrypt(byteArrayOf(11, 58), 123)

    /** The name this table gives a config field's alias; no alias of the shown config is in it. */
    fun lookup(alias: String): String? = null
}
