// Stand-in for the hidden-string hook under the name its callers use: hands on to codec.strings.StringDecoder,
// which applies no key and returns the bytes as they stand.
package app.ByteDecoder.Strings.ByteDecoder.StringDecoder

import codec.strings.StringDecoder as StandIn

object StringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StandIn.decode(bytes, key)
}
