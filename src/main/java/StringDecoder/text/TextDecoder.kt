// Stand-in for the hidden-string hook under the name its callers use: hands on to codec.strings.StringDecoder,
// which applies no key and returns the bytes as they stand.
package StringDecoder.text

import codec.strings.StringDecoder

object TextDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
