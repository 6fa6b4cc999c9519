package app.config.api.model

import codec.strings.StringDecoder as StringCodec

internal object ConfigStrings {
    internal val serverComic: String = StringCodec.decode(byteArrayOf(), 50)
    internal val serverK: String = StringCodec.decode(byteArrayOf(), 44)

    /** The name this table gives a config field's alias; no alias of the shown config is in it. */
    fun lookup(alias: String): String? = null
}
