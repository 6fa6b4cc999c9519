package app.config.api.model

import codec.strings.StringDecoder as StringCodec

internal object ConfigStrings {
    internal val serverComic: String = StringCodec.decode(byteArrayOf(), 50)
    internal val serverK: String = StringCodec.decode(byteArrayOf(), 44)
}
