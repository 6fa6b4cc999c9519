// Stand-in for the hidden-string hook under the names its callers use: hands on to codec.strings.StringDecoder,
// which applies no key and returns the bytes as they stand.
package o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO

import codec.strings.StringDecoder

// Named as o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(...) and imported by that name.
object oooO0oO {
    @JvmStatic
    fun oooO0oO(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}

// Named one level shorter, as o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO(...).
fun oooO0oO(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
