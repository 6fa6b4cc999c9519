// Stand-in for the hidden-string hook under the name its callers use: hands on to codec.strings.StringDecoder,
// which applies no key and returns the bytes as they stand.
package app.protect.text.codec

import codec.strings.StringDecoder as StandIn

// Its callers reach it as StringDecoder.INSTANCE.decode(...), which an import alias of the object cannot give.
class StringDecoder private constructor() {
    fun decode(bytes: ByteArray, key: Int): String = StandIn.decode(bytes, key)

    companion object {
        @JvmField
        val INSTANCE = StringDecoder()
    }
}
