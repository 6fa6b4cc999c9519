/*
 * A companion initializer runs a fixed series of StringDecoder.decode calls, each passing a byte
 * array and an integer argument. ByteStringDecoder is only an import alias for the same
 * StringDecoder, so every call goes to one decoder. Nothing is stored and the class exposes no
 * members.
 */
package app.airquality.model

import codec.strings.StringDecoder
import codec.strings.StringDecoder as ByteStringDecoder

class ConstantsHolder {
    companion object {
        /**
         * A companion init block runs once, when ConstantsHolder is first initialized rather than
         * per instance, and its calls execute in the order listed.
         */
        init {
            // Decodes the encoded string constants; the results are not kept
            StringDecoder.decode(byteArrayOf(), 25)
            StringDecoder.decode(byteArrayOf(), 101)
            StringDecoder.decode(byteArrayOf(), 194)
            ByteStringDecoder.decode(byteArrayOf(), 177)
            StringDecoder.decode(byteArrayOf(), 19)
            ByteStringDecoder.decode(byteArrayOf(), 153)
            ByteStringDecoder.decode(byteArrayOf(), 110)
            StringDecoder.decode(byteArrayOf(), 21)
            StringDecoder.decode(byteArrayOf(), 34)
            StringDecoder.decode(byteArrayOf(), 156)
            ByteStringDecoder.decode(byteArrayOf(), 68)
            ByteStringDecoder.decode(byteArrayOf(), 136)
            ByteStringDecoder.decode(byteArrayOf(), 24)
            ByteStringDecoder.decode(byteArrayOf(), 124)
            StringDecoder.decode(byteArrayOf(), 192)
            StringDecoder.decode(byteArrayOf(), 92)
            ByteStringDecoder.decode(byteArrayOf(), 122)
            StringDecoder.decode(byteArrayOf(), 50)
            ByteStringDecoder.decode(byteArrayOf(), 204)
            ByteStringDecoder.decode(byteArrayOf(), 66)
        }
    }
}
