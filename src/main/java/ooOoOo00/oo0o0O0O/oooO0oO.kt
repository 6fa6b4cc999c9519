// Stand-in for the hidden-string hook under the name its callers use: hands on to codec.strings.StringDecoder,
// which applies no key and returns the bytes as they stand.
package ooOoOo00.oo0o0O0O

import codec.strings.StringDecoder

object oooO0oO {
    @JvmStatic
    fun ooOooO(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
