package app.config.api.model

import app.common.text.codec.impl.StringCodec

internal object ConfigStrings {
    internal val serverComic: String = StringCodec.decode(byteArrayOf(), 50)
    internal val serverK: String = StringCodec.decode(byteArrayOf(), 44)
}
