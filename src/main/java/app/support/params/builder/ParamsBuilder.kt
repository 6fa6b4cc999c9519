package app.support.params.builder

import codec.strings.StringDecoder

/** Event parameters that start with one hidden-named entry. */
object ParamsBuilder {

    fun of(key: ByteArray, index: Int, value: String): MutableMap<String, String> =
        mutableMapOf(StringDecoder.decode(key, index) to value)
}
