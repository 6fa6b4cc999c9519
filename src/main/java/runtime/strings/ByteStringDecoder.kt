// Stand-in for the hidden-string hook under the name its callers use: hands on to codec.strings.StringDecoder,
// which applies no key and returns the bytes as they stand.
package runtime.strings

import codec.strings.StringDecoder

object ByteStringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
