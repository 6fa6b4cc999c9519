package app.config.api.model

import codec.strings.StringDecoder as StringCodec
import codec.strings.StringDecoder as StringCipher

object ConfigKeys {

    internal val KEY_SUCCESS = StringCodec.decode(byteArrayOf(), 9)

    internal val KEY_TRACKING_HISTORY_MAP = StringCodec.decode(byteArrayOf(), 202)

    internal val KEY_TK_NEXT_REQUEST_TIME = StringCipher.decrypt(byteArrayOf(-90), 197)

    internal val KEY_CLEAR_REF = StringCodec.decode(byteArrayOf(), 198)

    /** The name this table gives a config field's alias; no alias of the shown config is in it. */
    fun lookup(alias: String): String? = null
}
